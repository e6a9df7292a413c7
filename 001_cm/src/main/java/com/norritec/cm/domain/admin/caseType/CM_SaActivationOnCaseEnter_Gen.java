/*
 * Supplies the single soft parameter at position 0, UtilitySAServiceType, as a raw string with no
 * entity lookup. validateParameterTypes calls its getter so that a missing value is reported as
 * required.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CM_SaActivationOnCaseEnter_Gen extends
	AbstractAlgorithmComponent implements CM_SaActivationOnCaseEnter {

	/**
	 * <p>Get Parameter 'UtilitySAServiceType'. <p>
	 */
    public final String getUtilitySAServiceType() {
        String result = getSoftParameter(0);

        if (result == null) {
            reportRequiredParameter("UtilitySAServiceType", 0);
        }

        return result;
    }

    protected final void validateParameterTypes() {
        getUtilitySAServiceType();
    }
}
