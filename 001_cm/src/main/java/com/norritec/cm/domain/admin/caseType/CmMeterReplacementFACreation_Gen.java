/*
 * Gives the algorithm typed access to three positional soft parameters: a field service class at
 * position 0, a scheduled day as an integer at position 1, and a field activity type at position
 * 2. Each getter reports the parameter as required when its value is absent. The two entity
 * getters also check that the referenced record exists.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;

import java.math.BigInteger;

public abstract class CmMeterReplacementFACreation_Gen extends AbstractAlgorithmComponent implements CmMeterReplacementFACreation {
    public final FieldServiceClass getFieldServiceClass() {
        String idValue = getSoftParameter(0);
        if (idValue == null) {
            reportRequiredParameter("fieldServiceClass", 0);
        }
        FieldServiceClass_Id id = new FieldServiceClass_Id(idValue);
        FieldServiceClass fieldServiceClass = (FieldServiceClass) id.getEntity();
        // Reports against parameter 0 when the id names no existing field service class, passing
        // the name, position, id and loaded entity.
        validateSoftEntityExists("fieldServiceClass", 0, (EntityId)id, fieldServiceClass);
        return fieldServiceClass;
    }
    
    public final BigInteger getScheduledDay() {
        BigInteger result = getIntegerSoftParameter(1);
        if (result == null) {
            reportRequiredParameter("scheduledDay", 1);
        }
        return result;
    }
    
    public final FieldActivityType getFA_TYPE() {
        String idValue = getSoftParameter(2);
        if (idValue == null) {
            reportRequiredParameter("FA_TYPE", 2);
        }
        FieldActivityType_Id id = new FieldActivityType_Id(idValue);
        FieldActivityType FA_TYPE = (FieldActivityType) id.getEntity();
        validateSoftEntityExists("FA_TYPE", 2, (EntityId)id, FA_TYPE);
        return FA_TYPE;
    }
    
    /**
     * Calls each getter in parameter order, so a missing value or a missing referenced record is
     * reported during validation.
     */
    protected final void validateParameterTypes() {
        getFieldServiceClass();
        getScheduledDay();
        getFA_TYPE();
    }
}
