/*
 * Reads soft parameter 0 as the required case type name and reports it as missing when it is null.
 * validateParameterTypes reads it, so a missing value is flagged at validation.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmDataCorrectionCaseRegValidation_Gen extends AbstractAlgorithmComponent
		implements CmDataCorrectionCaseRegValidation {

	public final String getCaseTypeName() {
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("CaseTypeName", 0);
		}

		return result;
	}

	protected final void validateParameterTypes() {
		getCaseTypeName();
	}
}
