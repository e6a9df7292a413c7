package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmOpenCaseTypesValidation_Gen extends AbstractAlgorithmComponent implements
		CmOpenCaseTypesValidation {

	//This method gets the value of CaseTypeName.
	public final String getCaseTypeName() {
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("CaseTypeName", 0);
		}
		return result;
	}

	//This method validates the parameter types of CaseTypeName.
	protected final void validateParameterTypes() {
		// Only checks that the parameter is present, not that the listed case types exist.
		getCaseTypeName();
	}

}
