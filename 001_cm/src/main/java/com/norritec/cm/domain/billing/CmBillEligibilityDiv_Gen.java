/*
 * Provides generated parameter access for the division eligibility algorithm, where soft parameter
 * 0 holds the required division id.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmBillEligibilityDiv_Gen extends AbstractAlgorithmComponent implements CmBillEligibilityDiv {
	public final String getDivisionId() {
		String result = getSoftParameter(0);

		// A null value at position 0 is reported as the required DivisionId parameter.
		if (result == null) {
			reportRequiredParameter("DivisionId", 0);
		}
		return result;
	}

	/**
	 * Validation consists of fetching the division id, so a missing parameter is reported at
	 * validation time.
	 */
	protected final void validateParameterTypes() {
		getDivisionId();
	}
}
