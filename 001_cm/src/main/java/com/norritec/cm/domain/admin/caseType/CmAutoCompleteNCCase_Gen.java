package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAutoCompleteNCCase_Gen extends AbstractAlgorithmComponent implements CmAutoCompleteNCCase {

	/**
	 * This method is used to get the next case state name as soft parameter
	 * 
	 * @return String
	 */

	public final String getNextStateName() {

		// Soft parameter 0 holds the next status name and is required. A null value is reported as
		// missing.
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("NextStateName", 0);
		}
		return result;
	}

	/**
	 * This method is used to validate the required parameters.
	 * 
	 */

	protected final void validateParameterTypes() {

		// Called during validation, so a missing NextStateName is flagged when the algorithm is
		// set up.
		getNextStateName();
	}
}
