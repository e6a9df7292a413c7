package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;

public abstract class CmTotalPLMChars_Gen extends AbstractAlgorithmComponent
		implements CmTotalPLMChars {

	// BEGIN AUTO GENERATED - Please do not edit this block -
	// @formatter:off

	@Override
	
	
	protected final void validateParameterTypes() {

	}

	public void setCaseOriginalStatus (CaseStatus caseStatus) {

	}

	// @formatter:on
	// END AUTO GENERATED CODE

}
