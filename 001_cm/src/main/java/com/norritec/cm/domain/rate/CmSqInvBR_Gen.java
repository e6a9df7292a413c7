/*
 * Base for the calculation component that reads its single required soft parameter, the SQ rule
 * code, and checks during parameter validation that it is present.
 */
package com.norritec.cm.domain.rate;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSqInvBR_Gen extends
		AbstractAlgorithmComponent implements CmSqInvBR {

	/** Required soft parameter 0: the SQ rule code to match. */
	public final String getSqRuleCode() {
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("sqRuleCode", 0);
		}
		return result;
	}

	protected final void validateParameterTypes() {
		getSqRuleCode();
	}

}
