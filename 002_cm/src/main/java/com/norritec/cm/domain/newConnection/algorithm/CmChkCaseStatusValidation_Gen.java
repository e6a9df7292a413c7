package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Checking whether UI Disconnection Cases are there or not
 */

public abstract class CmChkCaseStatusValidation_Gen
	extends
		AbstractAlgorithmComponent
	implements
		CmChkCaseStatusValidation
{
	/**
	 * Comma-separated list of allowed case statuses
	 */
	public final String getCaseStatusCd() {
		// Required soft parameter 0. A null value is reported as a missing required parameter.
		String result = getSoftParameter(0);
		if (result == null)
		{
			reportRequiredParameter("caseStatusCd", 0);
		}
		return result;
	}

	@Override
	protected final void validateParameterTypes() {
		getCaseStatusCd();
	}
}
