package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * CM Algorithm to Post Data to New Master SA
 */
public abstract class CmPostCharToNewMasterServiceAgreement_Gen
        extends
            AbstractAlgorithmComponent
        implements
            CmPostCharToNewMasterServiceAgreement
{
    /**
     * The lookup methods below read soft parameters 0 to 10 by fixed position. Reordering the
     * algorithm type's parameter list means changing each index and the matching name passed to
     * validateSoftEntityExists.
     */
    public CmPostCharToNewMasterServiceAgreement_Gen() {
    }

    /**
     * Convenience method to get the lthtChar parameter (required characteristic type).
     *
     * @return Value of the parameter lthtChar.
     */
    public final CharacteristicType getLthtChar() {
        // lthtChar is required, so unlike the optional getters there is no early null return. The
        // value goes straight into a characteristic type id.
        String softParamValue = getSoftParameter(0);

        CharacteristicType_Id id = new CharacteristicType_Id(softParamValue);

        CharacteristicType entity = (CharacteristicType) id.getEntity();

        // The name and position passed here must match the parameter's slot, since they identify
        // which parameter failed the existence check.
        validateSoftEntityExists("lthtChar", 0, id, entity);

        return entity;
    }

    /**
     * Convenience method to get the tCon parameter (required characteristic type).
     *
     * @return Value of the parameter tCon.
     */
    public final CharacteristicType getTCon() {
        // tCon is required and is read at index 1 with no null short-circuit.
        String softParamValue = getSoftParameter(1);

        CharacteristicType_Id id = new CharacteristicType_Id(softParamValue);

        CharacteristicType entity = (CharacteristicType) id.getEntity();

        validateSoftEntityExists("tCon", 1, id, entity);

        return entity;
    }

    /**
     * Convenience method to get the TypeOfPhase parameter (optional characteristic type).
     *
     * @return Value of the parameter TypeOfPhase. May be null.
     */
    public final CharacteristicType getTypeOfPhase() {
        // Optional parameter: an unset slot yields null before any entity lookup, so callers must
        // accept a null characteristic type.
        String softParamValue = getSoftParameter(2);

        // Only a null value short-circuits. An empty string still goes through the id lookup and
        // existence check.
        if (softParamValue == null) {

            return null;
        }

        CharacteristicType_Id id = new CharacteristicType_Id(softParamValue);

        CharacteristicType entity = (CharacteristicType) id.getEntity();

        validateSoftEntityExists("TypeOfPhase", 2, id, entity);

        return entity;
    }

    /**
     * Convenience method to get the usageType parameter (optional characteristic type).
     *
     * @return Value of the parameter usageType. May be null.
     */
    public final CharacteristicType getUsageType() {
        String softParamValue = getSoftParameter(3);

        if (softParamValue == null) {

            return null;
        }

        CharacteristicType_Id id = new CharacteristicType_Id(softParamValue);

        CharacteristicType entity = (CharacteristicType) id.getEntity();

        validateSoftEntityExists("usageType", 3, id, entity);

        return entity;
    }

    /**
     * Convenience method to get the billingOption parameter (optional characteristic type).
     *
     * @return Value of the parameter billingOption. May be null.
     */
    public final CharacteristicType getBillingOption() {
        String softParamValue = getSoftParameter(4);

        if (softParamValue == null) {

            return null;
        }

        CharacteristicType_Id id = new CharacteristicType_Id(softParamValue);

        CharacteristicType entity = (CharacteristicType) id.getEntity();

        validateSoftEntityExists("billingOption", 4, id, entity);

        return entity;
    }

    /**
     * Convenience method to get the forceAverageKW parameter (optional characteristic type).
     *
     * @return Value of the parameter forceAverageKW. May be null.
     */
    public final CharacteristicType getForceAverageKW() {
        String softParamValue = getSoftParameter(5);

        if (softParamValue == null) {

            return null;
        }

        CharacteristicType_Id id = new CharacteristicType_Id(softParamValue);

        CharacteristicType entity = (CharacteristicType) id.getEntity();

        validateSoftEntityExists("forceAverageKW", 5, id, entity);

        return entity;
    }

    /**
     * Convenience method to get the forceAverageKV parameter (optional characteristic type).
     *
     * @return Value of the parameter forceAverageKV. May be null.
     */
    public final CharacteristicType getForceAverageKV() {
        String softParamValue = getSoftParameter(6);

        if (softParamValue == null) {

            return null;
        }

        CharacteristicType_Id id = new CharacteristicType_Id(softParamValue);

        CharacteristicType entity = (CharacteristicType) id.getEntity();

        validateSoftEntityExists("forceAverageKV", 6, id, entity);

        return entity;
    }

    /**
     * Convenience method to get the acctChar1 parameter (optional characteristic type).
     *
     * @return Value of the parameter acctChar1. May be null.
     */
    public final CharacteristicType getAcctChar1() {
        // acctChar1 and acctChar2 occupy slots 7 and 8, and premChar1 and premChar2 occupy slots 9
        // and 10. All four follow the same null-means-unset rule.
        String softParamValue = getSoftParameter(7);

        if (softParamValue == null) {

            return null;
        }

        CharacteristicType_Id id = new CharacteristicType_Id(softParamValue);

        CharacteristicType entity = (CharacteristicType) id.getEntity();

        validateSoftEntityExists("acctChar1", 7, id, entity);

        return entity;
    }

    /**
     * Convenience method to get the acctChar2 parameter (optional characteristic type).
     *
     * @return Value of the parameter acctChar2. May be null.
     */
    public final CharacteristicType getAcctChar2() {
        String softParamValue = getSoftParameter(8);

        if (softParamValue == null) {

            return null;
        }

        CharacteristicType_Id id = new CharacteristicType_Id(softParamValue);

        CharacteristicType entity = (CharacteristicType) id.getEntity();

        validateSoftEntityExists("acctChar2", 8, id, entity);

        return entity;
    }

    /**
     * Convenience method to get the premChar1 parameter (optional characteristic type).
     *
     * @return Value of the parameter premChar1. May be null.
     */
    public final CharacteristicType getPremChar1() {
        String softParamValue = getSoftParameter(9);

        if (softParamValue == null) {

            return null;
        }

        CharacteristicType_Id id = new CharacteristicType_Id(softParamValue);

        CharacteristicType entity = (CharacteristicType) id.getEntity();

        validateSoftEntityExists("premChar1", 9, id, entity);

        return entity;
    }

    /**
     * Convenience method to get the premChar2 parameter (optional characteristic type).
     *
     * @return Value of the parameter premChar2. May be null.
     */
    public final CharacteristicType getPremChar2() {
        String softParamValue = getSoftParameter(10);

        if (softParamValue == null) {

            return null;
        }

        CharacteristicType_Id id = new CharacteristicType_Id(softParamValue);

        CharacteristicType entity = (CharacteristicType) id.getEntity();

        validateSoftEntityExists("premChar2", 10, id, entity);

        return entity;
    }

    /**
     * Reads every soft parameter once so that type and existence checks are applied.
     */
    protected final void validateParameterTypes() {
        // Every getter is called in index order so that each configured parameter gets its lookup
        // and existence check. The return values are discarded.
        getLthtChar();

        getTCon();

        getTypeOfPhase();

        getUsageType();

        getBillingOption();

        getForceAverageKW();

        getForceAverageKV();

        getAcctChar1();

        getAcctChar2();

        getPremChar1();

        getPremChar2();

    }

}
