package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;

import java.math.BigInteger;

/**
 * This is the Generated Base class for the Field Activity for Meter Read algorithm.
 */
public abstract class CmCreateFAForMeterRead_Gen extends
        AbstractAlgorithmComponent implements CmCreateFAForMeterRead {

    /**
     * Declare the Algorithm Parameter.
     * The method is used to get the value of the required parameter fieldServiceClass1.
     */

    public final FieldServiceClass getFieldServiceClass1() {

        // Soft parameter positions 0 to 4 must match the parameter order set on the algorithm
        // type. Each getter reads its own fixed position.
        String idValue = getSoftParameter(0);
        // A missing value is reported against the parameter name and its position.
        if (idValue == null)
            reportRequiredParameter("fieldServiceClass1", 0);
        FieldServiceClass_Id id = new FieldServiceClass_Id(idValue);
        FieldServiceClass fieldServiceClass1 = (FieldServiceClass) id.getEntity();
        // Checks that the configured id resolves to an existing field service class before it is
        // returned.
        validateSoftEntityExists("fieldServiceClass1", 0, id, fieldServiceClass1);
        return fieldServiceClass1;

    }

    /**
     * Declare the Algorithm Parameter.
     * The method is used to get the value of the required parameter fieldServiceClass2.
     */

    public final FieldServiceClass getFieldServiceClass2() {

        String idValue = getSoftParameter(1);
        if (idValue == null)
            reportRequiredParameter("fieldServiceClass2", 1);
        FieldServiceClass_Id id = new FieldServiceClass_Id(idValue);
        FieldServiceClass fieldServiceClass2 = (FieldServiceClass) id.getEntity();
        validateSoftEntityExists("fieldServiceClass2", 1, id, fieldServiceClass2);
        return fieldServiceClass2;
    }

    /**
     * Declare the Algorithm Parameter.
     * The method is used to get the required scheduled number of days.
     */
    public final BigInteger getScheduledDay() {

        // Position 2 is read as an integer, the number of days used for scheduling.
        BigInteger result = getIntegerSoftParameter(2);
        if (result == null)
            reportRequiredParameter("scheduledDay", 2);
        return result;
    }

    /**
     * Declare the Algorithm Parameter.
     */
    public final FieldActivityType getFA_TYPE1() {

        // Same pattern as the field service class getters, but at position 3 it resolves to a
        // field activity type.
        String idValue = getSoftParameter(3);
        if (idValue == null)
            reportRequiredParameter("FA_TYPE1", 3);
        FieldActivityType_Id id = new FieldActivityType_Id(idValue);
        FieldActivityType FA_TYPE1 = (FieldActivityType) id.getEntity();
        validateSoftEntityExists("FA_TYPE1", 3, id, FA_TYPE1);
        return FA_TYPE1;
    }

    /**
     * Declare the Algorithm Parameter.
     */
    public final FieldActivityType getFA_TYPE2() {

        String idValue = getSoftParameter(4);
        if (idValue == null)
            reportRequiredParameter("FA_TYPE2", 4);
        FieldActivityType_Id id = new FieldActivityType_Id(idValue);
        FieldActivityType FA_TYPE2 = (FieldActivityType) id.getEntity();
        validateSoftEntityExists("FA_TYPE2", 4, id, FA_TYPE2);
        return FA_TYPE2;
    }

    /**
     * Validates all the algorithm parameters by reading each of them.
     */
    protected final void validateParameterTypes() {
        // Reading every getter surfaces any missing or non-existent parameter at validation time
        // rather than during invoke.
        getFieldServiceClass1();
        getFieldServiceClass2();
        getScheduledDay();
        getFA_TYPE1();
        getFA_TYPE2();
    }
}
