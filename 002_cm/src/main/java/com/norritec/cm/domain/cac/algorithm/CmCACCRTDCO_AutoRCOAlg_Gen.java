/*
 * Gives read-only access to eight positional string soft parameters, indexes 0 to 7. Each is read
 * with getSoftParameter. When a value is null, reportRequiredParameter is called with that
 * parameter's name and index before the value is returned. validateParameterTypes calls every
 * getter in index order, so each required parameter is checked the same way it is later read.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCACCRTDCO_AutoRCOAlg_Gen extends
        AbstractAlgorithmComponent implements CmCACCRTDCO_AutoRCOAlg {

    public CmCACCRTDCO_AutoRCOAlg_Gen() {
    }

    /**
     * Reads index 0 and returns the raw string untrimmed. A null value is reported before it is
     * returned if the report call returns, and the next seven getters repeat this pattern for
     * indexes 1 to 7.
     */
    public final String getBusinessObject() {
        String result = this
                .getSoftParameter(0);
        if (result == null) {
            this.reportRequiredParameter("businessObject", 0);
        }

        return result;
    }

    public final String getBusinessObjectCharList() {
        String result = this
                .getSoftParameter(1);
        if (result == null) {
            this.reportRequiredParameter("businessObjectCharList", 1);
        }

        return result;
    }

    public final String getPhoneType1() {
        String result = this
                .getSoftParameter(2);
        if (result == null) {
            this.reportRequiredParameter("phoneType1", 2);
        }

        return result;
    }

    public final String getPhoneType2() {
        String result = this
                .getSoftParameter(3);
        if (result == null) {
            this.reportRequiredParameter("phoneType2", 3);
        }

        return result;
    }

    public final String getCaseTypeCode() {
        String result = this
                .getSoftParameter(4);
        if (result == null) {
            this.reportRequiredParameter("caseTypeCode", 4);
        }

        return result;
    }

    public final String getCharTypePhoneNumber() {
        String result = this
                .getSoftParameter(5);
        if (result == null) {
            this.reportRequiredParameter("charTypePhoneNumber", 5);
        }

        return result;
    }

    public final String getCharTypeCaseId1() {
        String result = this
                .getSoftParameter(6);
        if (result == null) {
            this.reportRequiredParameter("charTypeCaseId1", 6);
        }

        return result;
    }

    public final String getCharTypeCaseId2() {
        String result = this
                .getSoftParameter(7);
        if (result == null) {
            this.reportRequiredParameter("charTypeCaseId2", 7);
        }

        return result;
    }

    /**
     * Calls the eight getters in index order 0 to 7 purely for their missing-parameter reports;
     * the returned values are discarded.
     */
    protected final void validateParameterTypes() {
        this.getBusinessObject();
        this.getBusinessObjectCharList();
        this.getPhoneType1();
        this.getPhoneType2();
        this.getCaseTypeCode();
        this.getCharTypePhoneNumber();
        this.getCharTypeCaseId1();
        this.getCharTypeCaseId2();
    }
}
