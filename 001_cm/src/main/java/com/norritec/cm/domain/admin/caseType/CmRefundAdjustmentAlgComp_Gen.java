/*
 * Reads the algorithm's five soft parameters by position: adjustment types at positions 0 to 2, a
 * characteristic type at 3 and a plain string at 4. Each getter fetches the raw string for its
 * position and passes a null value to reportRequiredParameter. The entity getters then build the
 * typed id, load the entity and pass both to validateSoftEntityExists. validateParameterTypes
 * calls every getter so that all five values are checked together.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmRefundAdjustmentAlgComp_Gen extends AbstractAlgorithmComponent implements CmRefundAdjustmentAlgComp {

    /**
     * Position 0, named "adjustmentType". The loaded entity and its id both go to
     * validateSoftEntityExists, which lets it report a configured code that matches no adjustment
     * type.
     */
    public final AdjustmentType getAdjustmentType() {
        String paramName = "adjustmentType";
        int position = 0;
        String paramValue = (String)getSoftParameter(position);
        if (paramValue == null) {
            reportRequiredParameter(paramName, position);
        }
        AdjustmentType_Id entityId = new AdjustmentType_Id(paramValue);
        AdjustmentType result = entityId.getEntity();
        validateSoftEntityExists(paramName, position, entityId, result);
        return result;
    }

    /**
     * Position 1 follows the same lookup as position 0.
     */
    public final AdjustmentType getLcchrgAdjustmentType() {
        String paramName = "lcchrgAdjustmentType";
        int position = 1;
        String paramValue = (String)getSoftParameter(position);
        if (paramValue == null) {
            reportRequiredParameter(paramName, position);
        }
        AdjustmentType_Id entityId = new AdjustmentType_Id(paramValue);
        AdjustmentType result = entityId.getEntity();
        validateSoftEntityExists(paramName, position, entityId, result);
        return result;
    }

    /**
     * Position 2 follows the same lookup as position 0.
     */
    public final AdjustmentType getSlcchaAdjustmentType() {
        String paramName = "slcchaAdjustmentType";
        int position = 2;
        String paramValue = (String)getSoftParameter(position);
        if (paramValue == null) {
            reportRequiredParameter(paramName, position);
        }
        AdjustmentType_Id entityId = new AdjustmentType_Id(paramValue);
        AdjustmentType result = entityId.getEntity();
        validateSoftEntityExists(paramName, position, entityId, result);
        return result;
    }

    /**
     * Position 3 is loaded as a CharacteristicType rather than an adjustment type.
     */
    public final CharacteristicType getAccountCharType() {
        String paramName = "accountCharType";
        int position = 3;
        String paramValue = (String)getSoftParameter(position);
        if (paramValue == null) {
            reportRequiredParameter(paramName, position);
        }
        CharacteristicType_Id entityId = new CharacteristicType_Id(paramValue);
        CharacteristicType result = entityId.getEntity();
        validateSoftEntityExists(paramName, position, entityId, result);
        return result;
    }

    /**
     * Position 4 is only checked for null and is returned as the raw string, with no entity
     * lookup.
     */
    public final String getCustomerType() {
        String paramName = "customerType";
        int position = 4;
        String paramValue = (String)getSoftParameter(position);
        if (paramValue == null) {
            reportRequiredParameter(paramName, position);
        }
        String result = paramValue;
        return result;
    }

    /**
     * The getters' results are discarded here; they are called only for their parameter checks.
     */
    protected final void validateParameterTypes() {
        getAdjustmentType();
        getLcchrgAdjustmentType();
        getSlcchaAdjustmentType();
        getAccountCharType();
        getCustomerType();
    }
}
