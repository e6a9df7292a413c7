/*
 * Reads the algorithm's first soft parameter as the next case status code. Parameter validation
 * reads it too, so a missing value is reported through reportRequiredParameter.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmASDPay_Gen extends AbstractAlgorithmComponent implements CmASDPay {
	public final String getNextStatus() {
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("nextStatus", 0);
		}

		return result;
	}

	protected final void validateParameterTypes() {
		getNextStatus();
	}
}
