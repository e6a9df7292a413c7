/*
 * Exposes the one required soft parameter, rcSequenceNo, at position 0; validateParameterTypes
 * reads it so a missing value gets reported.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class RateValueSpotAlgo_Gen extends AbstractAlgorithmComponent implements RateValueSpotAlgo {

	public final String getRcSequenceNo() {
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("rcSequenceNo", 0);
		}
		return result;
	}

	protected final void validateParameterTypes() {
		getRcSequenceNo();
	}
}
