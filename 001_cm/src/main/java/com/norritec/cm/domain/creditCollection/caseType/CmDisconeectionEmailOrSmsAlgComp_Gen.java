/*
 * Reads this algorithm's three soft parameters by position: the email subject at index 0, the
 * email content at 1 and the SMS content at 2. Each getter returns the raw string, and when it is
 * null it first calls reportRequiredParameter with that parameter's name and index.
 * validateParameterTypes calls all three getters in index order.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * <p>
 * Parameter access for the disconnection SMS / email algorithm.
 */
public abstract class CmDisconeectionEmailOrSmsAlgComp_Gen extends AbstractAlgorithmComponent implements
        CmDisconeectionEmailOrSmsAlgComp {

    public CmDisconeectionEmailOrSmsAlgComp_Gen() {
    }

    /**
     *Email Subject.
     */
    public final java.lang.String getEmailSubject() {
        String result = getSoftParameter(0);
        if (result == null) {
            reportRequiredParameter("emailSubject", 0);
        }
        return result;
    }

    /**
     *Email content
     */
    public final java.lang.String getEmailContent() {
        String result = getSoftParameter(1);
        if (result == null) {
            reportRequiredParameter("emailContent", 1);
        }
        return result;
    }

    /**
     *SMS content.
     */
    public final java.lang.String getSmsContent() {
        String result = getSoftParameter(2);
        if (result == null) {
            reportRequiredParameter("smsContent", 2);
        }
        return result;
    }

    /**
     *Verify the type of all plug-in parameters.
     */
    protected final void validateParameterTypes() {
        // The returned values are discarded here; only the null checks inside each getter matter,
        // and they run for indexes 0, 1 and 2 in that order.
        getEmailSubject();
        getEmailContent();
        getSmsContent();
    }
}
