/*
 * Exposes soft parameter 0 as the case type code. Because parameter validation reads it, a missing
 * value is reported as a missing required parameter.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMCancelServiceAgreements_Gen extends
		AbstractAlgorithmComponent implements CMCancelServiceAgreements {

	/**
	 * Case Type Code (required parameter 0)
	 */
	public final String getCaseTypeName() {
		String result = getSoftParameter(0);
		// A null parameter is reported under its name and position, and the null value is still
		// returned to the caller.
		if (result == null) {
			reportRequiredParameter("CaseTypeName",
					0);
		}
		return result;
	}

	protected final void validateParameterTypes() {
		// Reading the parameter here triggers the missing-parameter report during validation.
		getCaseTypeName();
	}

}
