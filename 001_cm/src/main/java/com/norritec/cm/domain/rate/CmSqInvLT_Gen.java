/*
 * Abstract algorithm component whose parameter check reads the required sqRuleCode soft parameter
 * from position 0, so a missing value is reported when parameters are validated.
 */
package com.norritec.cm.domain.rate;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSqInvLT_Gen extends AbstractAlgorithmComponent implements CmSqInvLT {

	/**
	 * Returns the required sqRuleCode soft parameter.
	 */
	public final String getSqRuleCode() {
		// A null result is reported as a missing required parameter and is still returned.
		String result = getSoftParameter(sqRuleCodeSoftParmPos);
		if (result == null) {
			reportRequiredParameter("sqRuleCode", sqRuleCodeSoftParmPos);
		}
		return result;
	}

	/**
	 * Verifies the parameter types.
	 */
	protected final void validateParameterTypes() {
		getSqRuleCode();
	}

	private static final int sqRuleCodeSoftParmPos = 0;
}
