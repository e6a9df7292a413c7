/*
 * Provides typed access to the algorithm's two soft parameters: FAType at index 0 and CaseStatus
 * at index 1. Each getter reports the parameter as required when its value is missing, and
 * validateParameterTypes calls both getters so that check runs for each.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Generated class for CMMonitorFAInstallMeter. For internal use only; do not
 * modify or use.
 *
 */

public abstract class CMMonitorFAInstallMeter_Gen extends AbstractAlgorithmComponent
		implements CMMonitorFAInstallMeter {

	public final String getFAType() {
		String retVal = getSoftParameter(0);

		// A null soft parameter is reported by name and index, but the null is still returned.
		if (retVal == null) {
			reportRequiredParameter("FAType", 0);
		}

		return retVal;
	}

	public final String getCaseStatus() {
		String retVal = getSoftParameter(1);

		if (retVal == null) {
			reportRequiredParameter("CaseStatus", 1);
		}

		return retVal;
	}

	protected final void validateParameterTypes() {
		getFAType();
		getCaseStatus();
	}

}
