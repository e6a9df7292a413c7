/*
 * Supplies the comma-separated case characteristic type list from soft parameter 0. A missing
 * value is reported as a required-parameter error in the getter and during validation.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValidateCaseCharAvailblty_Gen extends AbstractAlgorithmComponent implements CmValidateCaseCharAvailblty {
	public final String getCaseCharTypes() {
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("CaseCharTypes", 0);
		}

		return result;
	}

	protected final void validateParameterTypes() {
		getCaseCharTypes();
	}
}
