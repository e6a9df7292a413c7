/*
 * Exposes the required integer soft parameter noDaysOutstanding at position 0.
 * validateParameterTypes calls the getter so that a missing value is reported when parameters are
 * validated.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class CmCollectionProcessControlDebtSA_Gen
	extends
		AbstractAlgorithmComponent
	implements
		CmCollectionProcessControlDebtSA {

	public final java.math.BigInteger getNoDaysOutstanding() {
		BigInteger value = getIntegerSoftParameter(0);
		// A missing value is reported, and null is still returned to the caller.
		if (value == null) {
			final int parameterPosition = 0;
			reportRequiredParameter("noDaysOutstanding", parameterPosition);
		}
		return value;
	}

	protected final void validateParameterTypes() {
		getNoDaysOutstanding();
	}
}
