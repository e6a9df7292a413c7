/*
 * Supplies two required soft parameters, a field service class from slot 0 and a field activity
 * type from slot 1, each resolved from its id to an entity. validateParameterTypes reads both so
 * that an absent or unresolved value is reported.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;

/**
 * Generated algorithm superclass holding the soft parameters.
 */
public abstract class CmFaNC_Gen extends AbstractAlgorithmComponent implements CmFaNC {

    public final FieldServiceClass getFieldServiceClass() {

        String value = getSoftParameter(0);

        // A null slot is reported under its parameter name and index before the id is built.
        if (value == null) {
            this.reportRequiredParameter("fieldServiceClass", 0);
        }

        FieldServiceClass_Id id = new FieldServiceClass_Id(value);
        FieldServiceClass result = (FieldServiceClass)id.getEntity();
        // Reports an id that did not resolve to an existing entity; the looked-up result is
        // returned as it is.
        validateSoftEntityExists("fieldServiceClass", 0, id, result);

        return result;
    }

    public final FieldActivityType getFA_TYPE() {

        String value = getSoftParameter(1);

        if (value == null) {
            this.reportRequiredParameter("FA_TYPE", 1);
        }

        FieldActivityType_Id id = new FieldActivityType_Id(value);
        FieldActivityType result = (FieldActivityType)id.getEntity();
        validateSoftEntityExists("FA_TYPE", 1, id, result);

        return result;
    }

    protected final void validateParameterTypes() {
        getFieldServiceClass();

        getFA_TYPE();
    }
}
