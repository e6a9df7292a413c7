package com.norritec.cm.domain.rate;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmNewAlgoForSetRebate_Gen extends
		AbstractAlgorithmComponent implements CmNewAlgoForSetRebate {

	/**
	 * Name of the parameter holding a comma separated list of rate component sequences to be credited.
	 */
	protected final static String INT_SET_VALUE_NAME = "intSetValue";
	
	/**
	 * Soft parameter 0. A required-parameter error is reported when it is null.
	 */
	public final String getIntSetValue() {
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter(INT_SET_VALUE_NAME, 0);
		}
		return result;
	}
	
	/**
	 * Fetching the value is enough to report a missing parameter.
	 */
	protected final void validateParameterTypes() {
		getIntSetValue();
	}
}
