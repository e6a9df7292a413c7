/*
 * Gives typed, read-only access to the eight positional soft parameters of the stop algorithm.
 * Indexes 0 to 5 are returned as raw strings, and indexes 6 and 7 are turned into characteristic
 * types. A missing string value is reported as a required parameter under its name and index. A
 * characteristic id is loaded and passed to validateSoftEntityExists. validateParameterTypes runs
 * every accessor in index order, so each parameter gets checked by the same code that invoke later
 * uses.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCACCRPDCOToStopDEPAndMTRSecuritySA_Gen extends
        AbstractAlgorithmComponent implements CmCACCRPDCOToStopDEPAndMTRSecuritySA {

    public CmCACCRPDCOToStopDEPAndMTRSecuritySA_Gen() {
    }

    /**
     * Reads index 0 as a raw string. When it is null, reportRequiredParameter gets the name and
     * index, and the same null is returned if that call returns. The next five getters follow this
     * pattern for indexes 1 to 5.
     */
    public final String getEnergyDepSAType() {
        String result = this.getSoftParameter(0);
        if (result == null) {
            this.reportRequiredParameter("energyDepSAType", 0);
        }

        return result;
    }

    public final String getNonEnergyDepSAType() {
        String result = this.getSoftParameter(1);
        if (result == null) {
            this.reportRequiredParameter("nonEnergyDepSAType", 1);
        }

        return result;
    }

    public final String getEnergyMTRSecuritySAType() {
        String result = this.getSoftParameter(2);
        if (result == null) {
            this.reportRequiredParameter("energyMTRSecuritySAType", 2);
        }

        return result;
    }

    public final String getNonEnergyMTRSecuritySAType() {
        String result = this
                .getSoftParameter(3);
        if (result == null) {
            this.reportRequiredParameter("nonEnergyMTRSecuritySAType", 3);
        }

        return result;
    }

    public final String getGenOCBFlag() {
        String result = this.getSoftParameter(4);
        if (result == null) {
            this.reportRequiredParameter("genOCBFlag", 4);
        }

        return result;
    }

    public final String getCR_PDCO() {
        String result = this.getSoftParameter(5);
        if (result == null) {
            this.reportRequiredParameter("CR_PDCO", 5);
        }

        return result;
    }

    /**
     * Builds a CharacteristicType_Id from the string at index 6 and loads its entity through
     * getEntity. It then hands the name, index, id and loaded entity to validateSoftEntityExists
     * before returning the entity.
     */
    public final CharacteristicType getACDADJ() {
        String idValue = this.getSoftParameter(6);
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType ACDADJ = (CharacteristicType) id.getEntity();
        this.validateSoftEntityExists("ACDADJ", 6, id, ACDADJ);
        return ACDADJ;
    }
    public final CharacteristicType getMasterServAgree() {
        String idValue = this.getSoftParameter(7);
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType masterServAgree = (CharacteristicType) id.getEntity();
        this.validateSoftEntityExists("masterServAgree", 7, id, masterServAgree);
        return masterServAgree;
    }

    /**
     * Calls the accessors in index order 0 to 7, so each string is checked for presence and each
     * characteristic type is checked for existence.
     */
    protected final void validateParameterTypes() {
        this.getEnergyDepSAType();
        this.getNonEnergyDepSAType();
        this.getEnergyMTRSecuritySAType();
        this.getNonEnergyMTRSecuritySAType();
        this.getGenOCBFlag();
        this.getCR_PDCO();
        this.getACDADJ();
        this.getMasterServAgree();
    }
}
