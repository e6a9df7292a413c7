package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Algorithm to Post Data to New Master SA
 */
public abstract class CmPostFirstCharToNewMasterServiceAgreement_Gen
        extends
            AbstractAlgorithmComponent
        implements
            CmPostFirstCharToNewMasterServiceAgreement
{
    /**
     * Soft parameters 0 to 8 are read by fixed position. Each getter's index and name must match
     * the algorithm type's parameter list.
     */
    public CmPostFirstCharToNewMasterServiceAgreement_Gen() {
    }

    /**
     * Convenience method to get the cotChar parameter (required characteristic type).
     *
     * @return Value of the parameter cotChar.
     */
    public final CharacteristicType getCotChar() {
        // cotChar is required, so there is no null short-circuit before the lookup and existence
        // check.
        String softParamValue = getSoftParameter(0);

        CharacteristicType_Id id = new CharacteristicType_Id(softParamValue);

        CharacteristicType entity = (CharacteristicType) id.getEntity();

        validateSoftEntityExists("cotChar", 0, id, entity);

        return entity;
    }

    /**
     * Convenience method to get the billFactorFlag parameter (required value).
     *
     * @return Value of the parameter billFactorFlag.
     */
    public final String getBillFactorFlag() {
        // billFactorFlag is a plain string rather than an entity id, so only its presence is
        // checked.
        String softParamValue = getSoftParameter(1);

        if (softParamValue == null) {

            // This reports the parameter by name and position as required whenever the slot is
            // unset.
            reportRequiredParameter("billFactorFlag", 1);
        }

        return softParamValue;
    }

    /**
     * Convenience method to get the voltageType parameter (optional characteristic type).
     *
     * @return Value of the parameter voltageType. May be null.
     */
    public final CharacteristicType getVoltageType() {
        // The optional characteristic type parameters in slots 2 to 6 return null when unset and
        // skip the lookup.
        String softParamValue = getSoftParameter(2);

        if (softParamValue == null) {

            return null;
        }

        CharacteristicType_Id id = new CharacteristicType_Id(softParamValue);

        CharacteristicType entity = (CharacteristicType) id.getEntity();

        validateSoftEntityExists("voltageType", 2, id, entity);

        return entity;
    }

    /**
     * Convenience method to get the meterVolt parameter (optional characteristic type).
     *
     * @return Value of the parameter meterVolt. May be null.
     */
    public final CharacteristicType getMeterVolt() {
        String softParamValue = getSoftParameter(3);

        if (softParamValue == null) {

            return null;
        }

        CharacteristicType_Id id = new CharacteristicType_Id(softParamValue);

        CharacteristicType entity = (CharacteristicType) id.getEntity();

        validateSoftEntityExists("meterVolt", 3, id, entity);

        return entity;
    }

    /**
     * Convenience method to get the fcSaTypeChar parameter (optional characteristic type).
     *
     * @return Value of the parameter fcSaTypeChar. May be null.
     */
    public final CharacteristicType getFcSaTypeChar() {
        String softParamValue = getSoftParameter(4);

        if (softParamValue == null) {

            return null;
        }

        CharacteristicType_Id id = new CharacteristicType_Id(softParamValue);

        CharacteristicType entity = (CharacteristicType) id.getEntity();

        validateSoftEntityExists("fcSaTypeChar", 4, id, entity);

        return entity;
    }

    /**
     * Convenience method to get the contractDemandType parameter (optional characteristic type).
     *
     * @return Value of the parameter contractDemandType. May be null.
     */
    public final CharacteristicType getContractDemandType() {
        String softParamValue = getSoftParameter(5);

        if (softParamValue == null) {

            return null;
        }

        CharacteristicType_Id id = new CharacteristicType_Id(softParamValue);

        CharacteristicType entity = (CharacteristicType) id.getEntity();

        validateSoftEntityExists("contractDemandType", 5, id, entity);

        return entity;
    }

    /**
     * Convenience method to get the loadType parameter (optional characteristic type).
     *
     * @return Value of the parameter loadType. May be null.
     */
    public final CharacteristicType getLoadType() {
        String softParamValue = getSoftParameter(6);

        if (softParamValue == null) {

            return null;
        }

        CharacteristicType_Id id = new CharacteristicType_Id(softParamValue);

        CharacteristicType entity = (CharacteristicType) id.getEntity();

        validateSoftEntityExists("loadType", 6, id, entity);

        return entity;
    }

    /**
     * Convenience method to get the excludeChar parameter (optional value).
     *
     * @return Value of the parameter excludeChar. May be null.
     */
    public final String getExcludeChar() {
        // excludeChar and excludeContractRider are returned raw, with no lookup or required check,
        // so null and empty both pass through.
        String softParamValue = getSoftParameter(7);

        return softParamValue;
    }

    /**
     * Convenience method to get the excludeContractRider parameter (optional value).
     *
     * @return Value of the parameter excludeContractRider. May be null.
     */
    public final String getExcludeContractRider() {
        String softParamValue = getSoftParameter(8);

        return softParamValue;
    }

    /**
     * Reads every soft parameter once so that type and existence checks are applied.
     */
    protected final void validateParameterTypes() {
        // Called in index order so that every configured parameter is checked. The return values
        // are discarded.
        getCotChar();

        getBillFactorFlag();

        getVoltageType();

        getMeterVolt();

        getFcSaTypeChar();

        getContractDemandType();

        getLoadType();

        getExcludeChar();

        getExcludeContractRider();

    }

}
