/*
 * Reads two soft parameters for the cancel algorithm: parameter 0 as an adjustment cancel reason
 * code, and parameter 1 as a characteristic type code resolved to its entity.
 * validateParameterTypes calls both getters, so a missing value or an unknown characteristic type
 * is reported at validation time.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCancelMeterReadAndAdjustmentForExpired_Gen extends AbstractAlgorithmComponent implements
        CmCancelMeterReadAndAdjustmentForExpired {

    /**
     * Returns the raw string from parameter 0, and calls reportRequiredParameter when that
     * parameter is absent.
     */
    public final String getAdjustmentCancelReasonCode() {
        String result = (String) getSoftParameter(0);
        if (result == null)
            reportRequiredParameter("AdjustmentCancelReasonCode", 0);
        return result;
    }

    public final CharacteristicType getBillRevisionIdCharTypeName() {
        String idValue = (String) getSoftParameter(1);
        if (idValue == null)
            reportRequiredParameter("BillRevisionIdCharTypeName", 1);

        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType BillRevisionIdCharTypeName = (CharacteristicType) ((EntityId) id).getEntity();
        // The id and the looked-up entity, which may be absent, both go to
        // validateSoftEntityExists, which reports against parameter index 1.
        validateSoftEntityExists("BillRevisionIdCharTypeName", 1, (EntityId) id, BillRevisionIdCharTypeName);
        return BillRevisionIdCharTypeName;
    }

    protected final void validateParameterTypes() {
        getAdjustmentCancelReasonCode();
        getBillRevisionIdCharTypeName();
    }
}
