/*
 * Exposes nine soft parameters of an approval algorithm, read by position 0 to 8. Positions 0 to 3
 * and 8 hold characteristic type ids that each getter turns into a CharacteristicType entity and
 * passes to validateSoftEntityExists. Positions 4 to 7 hold case status codes that are handed to
 * reportRequiredParameter when absent and returned as read. validateParameterTypes runs every
 * getter once, in position order, so each parameter passes its check, and the subclass calls the
 * same getters while it decides a case's next status.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCACApprovalForACDTransferDEP_SATRAN_Gen extends AbstractAlgorithmComponent implements
        CmCACApprovalForACDTransferDEP_SATRAN {

    // The class constructor.
    public CmCACApprovalForACDTransferDEP_SATRAN_Gen() {
        super();
    }

    /**
     * Characteristic Type SDO for Premise
     */
    public final CharacteristicType getCharTypeSDO() {
        // The index given to getSoftParameter is the parameter's position in the algorithm's
        // configuration. The label and index passed to the check below must match it, as they do
        // in each getter here.
        String idValue = getSoftParameter(0);
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        // The entity is looked up from the id before the check, so the check receives both the id
        // and whatever the lookup returned.
        CharacteristicType charTypeSDO = (CharacteristicType) id.getEntity();
        validateSoftEntityExists("charTypeSDO", 0, id, charTypeSDO);
        return charTypeSDO;
    }

    /**
     * Characteristic Type DIV for Service Point
     */
    public final CharacteristicType getCharTypeDIV() {
        String idValue = getSoftParameter(1);
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType charTypeDIV = (CharacteristicType) id.getEntity();
        validateSoftEntityExists("charTypeDIV", 1, id, charTypeDIV);
        return charTypeDIV;
    }

    /**
     * Characteristic Type CIR for Service Point
     */
    public final CharacteristicType getCharTypeCIR() {
        String idValue = getSoftParameter(2);
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType charTypeCIR = (CharacteristicType) id.getEntity();
        validateSoftEntityExists("charTypeCIR", 2, id, charTypeCIR);
        return charTypeCIR;
    }

    /**
     * Characteristic Type ZON for Service Point
     */
    public final CharacteristicType getCharTypeZON() {
        String idValue = getSoftParameter(3);
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType charTypeZON = (CharacteristicType) id.getEntity();
        validateSoftEntityExists("charTypeZON", 3, id, charTypeZON);
        return charTypeZON;
    }

    /**
     * Case Status for SDO Approval
     */
    public final String getApprovalCaseStatusSDO() {
        // A missing status code is reported under its name and position, but the getter still
        // returns the null it read. The same holds for the other three status getters.
        String result = getSoftParameter(4);
        if (result == null) {
            reportRequiredParameter("approvalCaseStatusSDO", 4);
        }
        return result;
    }

    /**
     * Case Status for Across Divison Approval
     */
    public final String getApprovalCaseStatusXEN() {
        String result = getSoftParameter(5);
        if (result == null) {
            reportRequiredParameter("approvalCaseStatusXEN", 5);
        }
        return result;
    }

    /**
     * Case Status for Same Zone Approval
     */
    public final String getApprovalCaseStatusSE() {
        String result = getSoftParameter(6);
        if (result == null) {
            reportRequiredParameter("approvalCaseStatusSE", 6);
        }
        return result;
    }

    /**
     * Case Status for Circle to Circle Approval
     */
    public final String getApprovalCaseStatusCE() {
        String result = getSoftParameter(7);
        if (result == null) {
            reportRequiredParameter("approvalCaseStatusCE", 7);
        }
        return result;
    }

    /**
     * Characteristic Type ACCTID
     */
    public final CharacteristicType getCharTypeACCTID() {
        String idValue = getSoftParameter(8);
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType charTypeACCTID = (CharacteristicType) id.getEntity();
        validateSoftEntityExists("charTypeACCTID", 8, id, charTypeACCTID);
        return charTypeACCTID;
    }

    /**
     * The return values are discarded. The calls exist only to run each getter's check, from
     * position 0 through 8.
     */
    protected final void validateParameterTypes() {
        getCharTypeSDO();
        getCharTypeDIV();
        getCharTypeCIR();
        getCharTypeZON();
        getApprovalCaseStatusSDO();
        getApprovalCaseStatusXEN();
        getApprovalCaseStatusSE();
        getApprovalCaseStatusCE();
        getCharTypeACCTID();
    }
}
