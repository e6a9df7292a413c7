package com.norritec.cm.domain.interfaces;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSmsEmailsenderForWss_Gen extends AbstractAlgorithmComponent implements CmSmsEmailsenderForWss {

    // ========== Public accessor methods for parameters ==========

    /**
     * The case status; a required parameter.
     */
    public final String getCaseStatus() {
        String result = getSoftParameter(0);

        if (result == null) {
            reportRequiredParameter("caseStatus", 0);
        }

        return result;
    }

    /**
     * Sms content 3.
     */
    public final String getContent3() {
        String result = getSoftParameter(1);

        return result;
    }

    /**
     * Sms content 2.
     */
    public final String getContent2() {
        String result = getSoftParameter(2);

        return result;
    }

    /**
     * Sms content 1.
     */
    public final String getContent1() {
        String result = getSoftParameter(3);

        return result;
    }

    // ========== Protected methods for copying and validating parameters ==========

    protected final void validateParameterTypes() {
        // Get all parameters (this ensures that, if defaulted, the
        // default values will at least be valid according to the parameter
        // type). As a bonus, if there are required parameters, and one was not
        // provided, an error message will be stored.
        getCaseStatus();
        getContent3();
        getContent2();
        getContent1();
    }

}
