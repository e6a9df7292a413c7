/*
 * Reads the optional SQI value from the first soft parameter; a null result is returned as it is,
 * with no missing-parameter report.
 */
package com.norritec.cm.domain.rate;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSetSaCharForSqi_Gen extends AbstractAlgorithmComponent implements CmSetSaCharForSqi {

	/**
	 * Optional parameter: the SQI value.
	 */
	public final String getSQI() {

		final String result = getSoftParameter(0);
		return result;
	}

	protected final void validateParameterTypes() {

		getSQI();
	}
}
