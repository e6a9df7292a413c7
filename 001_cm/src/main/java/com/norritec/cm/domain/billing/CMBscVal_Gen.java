/*
 * Reads eight positional soft parameters of the bill-validation algorithm. Slots 0 and 1 are
 * characteristic type codes resolved to entities, slots 2 and 3 are strings, and slots 4 to 7 are
 * integers. Each getter reports a required-parameter error when its slot is empty, and
 * validateParameterTypes calls all eight in slot order so that a missing or bad value is reported
 * together with the others.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class CMBscVal_Gen extends AbstractAlgorithmComponent implements CMBscVal {

    /**
     * Slot 0 holds the characteristic type that CMBscVal_Impl looks for on the service agreement
     * type.
     */
    public final CharacteristicType getCharTypeCdonSAType() {
        String idValue = this.getSoftParameter(0);
        if (idValue == null) {
            reportRequiredParameter("CharTypeCdonSAType", 0);
        }
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType CharTypeCdonSAType = id.getEntity();
        // Checks that the code in slot 0 resolves to an existing characteristic type, reporting
        // against the parameter name and slot otherwise.
        validateSoftEntityExists("CharTypeCdonSAType", 0, (EntityId)id, CharTypeCdonSAType);
        return CharTypeCdonSAType;
    }

    /**
     * Slot 1 holds the account characteristic whose date value can switch the validation off.
     */
    public final CharacteristicType getCharTypeCdforAccntOvride() {
        String idValue = this.getSoftParameter(1);
        if (idValue == null) {
            reportRequiredParameter("CharTypeCdforAccntOvride", 1);
        }
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType CharTypeCdforAccntOvride = id.getEntity();
        validateSoftEntityExists("CharTypeCdforAccntOvride", 1, (EntityId)id, CharTypeCdforAccntOvride);
        return CharTypeCdforAccntOvride;
    }

    /**
     * CMBscVal_Impl compares this value and the batch one exactly with "Y"; either being Y enables
     * the check.
     */
    public final String getOnlineBillValidation() {
        String result = this.getSoftParameter(2);
        if (result == null) {
            reportRequiredParameter("OnlineBillValidation", 2);
        }
        
        return result;
    }

    public final String getBatchBillValidation() {
        String result = this.getSoftParameter(3);
        if (result == null) {
            reportRequiredParameter("BatchBillValidation", 3);
        }
        
        return result;
    }
    
    /**
     * Has an empty body, so a value passed in has no effect.
     */
    public void setAllowBillReopen(Bool aBool) {

    }
    
    /**
     * Slots 4 to 7 hold the bill segment status values; CMBscVal_Impl turns each to a string and
     * binds it to BSEG_STAT_FLG in its lookup.
     */
    public final BigInteger getBSEGStatusFlag1() {
        BigInteger result = this.getIntegerSoftParameter(4);
        if (result == null) {
            reportRequiredParameter("BSEGStatusFlag1", 4);
        }
        return result;
    }
    
    public final BigInteger getBSEGStatusFlag2() {
        BigInteger result = this.getIntegerSoftParameter(5);
        if (result == null) {
            reportRequiredParameter("BSEGStatusFlag2", 5);
        }
        return result;
    }
    
    public final BigInteger getBSEGStatusFlag3() {
        BigInteger result = this.getIntegerSoftParameter(6);
        if (result == null) {
            reportRequiredParameter("BSEGStatusFlag3", 6);
        }
        return result;
    }
    
    public final BigInteger getBSEGStatusFlag4() {
        BigInteger result = this.getIntegerSoftParameter(7);
        if (result == null) {
            reportRequiredParameter("BSEGStatusFlag4", 7);
        }
        return result;
    }
    
    /**
     * Touching every getter forces each required-value check and, for slots 0 and 1, the
     * entity-exists check.
     */
    protected final void validateParameterTypes() {
        this.getCharTypeCdonSAType();
        this.getCharTypeCdforAccntOvride();
        this.getOnlineBillValidation();
        this.getBatchBillValidation();
        this.getBSEGStatusFlag1();
        this.getBSEGStatusFlag2();
        this.getBSEGStatusFlag3();
        this.getBSEGStatusFlag4();
    }

}
