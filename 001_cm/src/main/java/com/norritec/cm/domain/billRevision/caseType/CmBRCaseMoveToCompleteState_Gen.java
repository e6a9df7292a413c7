package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This is a generated class that encapsulates access to the parameters for an
 * Algorithm component.
 */
public abstract class CmBRCaseMoveToCompleteState_Gen extends
		AbstractAlgorithmComponent implements
		CmBRCaseMoveToCompleteState {

	/**
	 * Returns the value of next status
	 */
	public final java.lang.String getNextStatus() {
		// Parameter 0 is mandatory. A missing value is reported before it is returned.
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("NextStatus", 0);
		}
		return result;
	}

	/**
	 * Validates that all parameters are of the appropriate type.
	 */
	protected final void validateParameterTypes() {
		// Retrieve all parameters to force validation.
		getNextStatus();
	}
}
