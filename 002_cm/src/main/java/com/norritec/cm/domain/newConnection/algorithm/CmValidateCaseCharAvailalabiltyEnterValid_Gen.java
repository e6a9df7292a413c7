/*
 * Supplies the comma-separated list of case characteristic types from soft parameter 0. When the
 * parameter is absent it reports a missing required parameter, both in the getter and during
 * parameter validation.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValidateCaseCharAvailalabiltyEnterValid_Gen extends AbstractAlgorithmComponent implements
		CmValidateCaseCharAvailalabiltyEnterValid {

	public final String getCaseCharTypes() {
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("caseCharTypes", 0);
		}

		return result;
	}

	protected final void validateParameterTypes() {
		getCaseCharTypes();
	}
}
