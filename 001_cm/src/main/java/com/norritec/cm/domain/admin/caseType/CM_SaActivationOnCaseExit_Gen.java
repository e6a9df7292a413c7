package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Exit status algorithm that activates the case account's SA of the configured service type
 * if it is not active.
 */
public abstract class CM_SaActivationOnCaseExit_Gen extends AbstractAlgorithmComponent implements CM_SaActivationOnCaseExit {

	/**
	 * Service type used to select the SA of the case account
	 */

	public final String getUtilitySAServiceType() {

		// Soft parameter 0. A null value is reported as the required parameter
		// UtilitySAServiceType.
		String result = getSoftParameter(0);

		if (result == null)
			reportRequiredParameter("UtilitySAServiceType", 0);

		return result;
	}

	/**
	 * Validates the algorithm parameters
	 */

	protected final void validateParameterTypes() {
		// Called only so that a missing service type is reported during parameter validation.
		getUtilitySAServiceType();
	}
}
