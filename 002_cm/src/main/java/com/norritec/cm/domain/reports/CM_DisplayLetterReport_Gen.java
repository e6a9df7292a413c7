package com.norritec.cm.domain.reports;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 *
 * Generated base class that each external implementation of {@link com.norritec.cm.domain.reports.CM_DisplayLetterReport} Algorithm needs to extend.
 *
 */
public abstract class CM_DisplayLetterReport_Gen extends AbstractAlgorithmComponent implements CM_DisplayLetterReport {

	/**
	 *
	 * Getter for the 1th soft parameter 'LetterCode'.
	 *
	 */
	public final String getLetterCode() {
		// Soft parameter indexes start at zero. Index 0 is 'LetterCode'.
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("LetterCode", 0);
		}

		return result;
	}

	/**
	 *
	 * Getter for the 2th soft parameter 'CisDivision'.
	 *
	 */
	public final String getCisDivision() {
		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("CisDivision", 1);
		}

		return result;
	}

	/**
	 * Runs both getters, so a missing LetterCode or CisDivision is reported during parameter
	 * validation.
	 */
	@Override
	protected final void validateParameterTypes() {

		getLetterCode();

		getCisDivision();

	}

}
