/*
 * Gives typed, position-based access to this algorithm's five soft parameters, at indexes 0 to 4.
 * Missing required parameters are reported through reportRequiredParameter. validateParameterTypes
 * calls every getter so that configuration errors show up during validation instead of at run
 * time.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCACCheckWhetFinalBillGeneratedOrNot_Gen extends AbstractAlgorithmComponent implements CmCACCheckWhetFinalBillGeneratedOrNot {

    public final String getAddFinalBillAsCaseChar() {
        String result = (String)getSoftParameter(0);
        if (result == null) reportRequiredParameter("addFinalBillAsCaseChar", 0);
        return result;
    }

    public final String getChangeClosingBillSegmentFlag() {
        String result = (String)getSoftParameter(1);
        if (result == null) reportRequiredParameter("changeClosingBillSegmentFlag", 1);
        return result;
    }

    /**
     * Index 2 is resolved to a characteristic type entity and checked with
     * validateSoftEntityExists instead of a null test, so an id that names no entity is reported.
     */
    public final CharacteristicType getCharTypeFinalBillId() {
        String idValue = getSoftParameter(2);
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType charTypeFinalBillId = (CharacteristicType)id.getEntity();
        validateSoftEntityExists("charTypeFinalBillId", 2, id, charTypeFinalBillId);
        return charTypeFinalBillId;
    }

    /**
     * Index 3 is the only parameter with no required check, so this getter can return null.
     */
    public final String getChangeCloseBSFlagTo_T_F_() {
        String result = (String)getSoftParameter(3);
        return result;
    }

    public final String getNextStatus() {
        String result = (String)getSoftParameter(4);
        if (result == null) reportRequiredParameter("nextStatus", 4);
        return result;
    }

    protected final void validateParameterTypes() {
        getAddFinalBillAsCaseChar();
        getChangeClosingBillSegmentFlag();
        getCharTypeFinalBillId();
        getChangeCloseBSFlagTo_T_F_();
        getNextStatus();
    }
}
