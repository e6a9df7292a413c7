package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Reads nine positional soft parameters, indexes 0 to 8, for an attribute-change posting
 * algorithm. Parameters that name characteristic types are turned into entities and checked for
 * existence. Plain string parameters are reported as required when null. validateParameterTypes
 * calls every getter so bad configuration surfaces up front, and each getter reads its parameter
 * again on every call with no caching.
 */
public abstract class CmPostingOfValuesAtCaseCompletionAttChange_Gen extends
        AbstractAlgorithmComponent implements
        CmPostingOfValuesAtCaseCompletionAttChange {

    /**
     * characteristic type for apl change
     */
    public final CharacteristicType getAploadCharType() {
        // Soft parameter 0 holds a characteristic type id. validateSoftEntityExists reports it by
        // name and index when getEntity finds no entity.
        String idValue = getSoftParameter(0);
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType AploadCharType = id.getEntity();
        validateSoftEntityExists("AploadCharType", 0, id, AploadCharType);

        return AploadCharType;
    }

    /**
     * CaseTypeCodeForAttributeChange
     */
    public final String getAttributeChangeCaseTypeCd() {
        // Soft parameter 1 is returned as raw text without trimming or splitting.
        String result = getSoftParameter(1);

        // Only null is reported, so an empty string passes this check.
        if (result == null)
            reportRequiredParameter("AttributeChangeCaseTypeCd", 1);

        return result;
    }

    /**
     * characteristic type for consumer category
     */
    public final CharacteristicType getTypeOfConsumerCategory() {
        // Soft parameter 2 is resolved and checked the same way as parameter 0.
        String idValue = getSoftParameter(2);
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType TypeOfConsumerCategory = id.getEntity();
        validateSoftEntityExists("TypeOfConsumerCategory", 2, id,
                TypeOfConsumerCategory);

        return TypeOfConsumerCategory;
    }

    public final CharacteristicType getContractDemand() {
        // Soft parameter 3 is the contract demand characteristic type.
        String idValue = getSoftParameter(3);
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType ContractDemand = id.getEntity();
        validateSoftEntityExists("ContractDemand", 3, id, ContractDemand);

        return ContractDemand;
    }

    public final CharacteristicType getCharTypeForBinder() {
        // Soft parameter 4 is resolved and checked like the other characteristic type parameters.
        String idValue = getSoftParameter(4);
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType CharTypeForBinder = id.getEntity();
        validateSoftEntityExists("CharTypeForBinder", 4, id, CharTypeForBinder);

        return CharTypeForBinder;
    }

    public final String getContractDemandBillFactor() {
        // Soft parameter 5 is a free-text value checked only for null.
        String result = getSoftParameter(5);

        if (result == null)
            reportRequiredParameter("ContractDemandBillFactor", 5);

        return result;
    }

    public final String getSanctionedLoadBillFactor() {
        // Soft parameter 6 is checked only for null, like parameter 5.
        String result = getSoftParameter(6);

        if (result == null)
            reportRequiredParameter("SanctionedLoadBillFactor", 6);

        return result;
    }

    public final CharacteristicType getMasterSaTypeChar() {
        // Soft parameter 7 is the characteristic type reported under the name masterSaTypeChar.
        String idValue = getSoftParameter(7);
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType masterSaTypeChar = id.getEntity();
        validateSoftEntityExists("masterSaTypeChar", 7, id, masterSaTypeChar);

        return masterSaTypeChar;
    }

    public final CharacteristicType getFcSaTypeChar() {
        // Soft parameter 8 is the last index this class reads.
        String idValue = getSoftParameter(8);
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType fcSaTypeChar = id.getEntity();
        validateSoftEntityExists("fcSaTypeChar", 8, id, fcSaTypeChar);

        return fcSaTypeChar;
    }

    /**
     * Calls all nine getters in index order, so each missing or unresolvable parameter is reported
     * through the getters' own checks.
     */
    protected final void validateParameterTypes() {
        getAploadCharType();
        getAttributeChangeCaseTypeCd();
        getTypeOfConsumerCategory();
        getContractDemand();
        getCharTypeForBinder();
        getContractDemandBillFactor();
        getSanctionedLoadBillFactor();
        getMasterSaTypeChar();
        getFcSaTypeChar();
    }
}
