/*
 * Reads the two soft parameters by position, case status code at 0 and case type at 1; validation
 * reads both.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmTCS_UPDT_Gen
	extends AbstractAlgorithmComponent
	implements CmTCS_UPDT {
	
	public final String getCaseStatusCd() {
		String result = getSoftParameter(0);
		return result;
	}
	
	public final String getCaseType() {
		String result = getSoftParameter(1);
		return result;
	}
	
	protected final void validateParameterTypes() {
		getCaseStatusCd();
		getCaseType();
	}
}
