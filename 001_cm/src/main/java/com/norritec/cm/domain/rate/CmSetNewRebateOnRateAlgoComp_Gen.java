package com.norritec.cm.domain.rate;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

abstract public class CmSetNewRebateOnRateAlgoComp_Gen extends
		AbstractAlgorithmComponent implements CmSetNewRebateOnRateAlgoComp {

	/**
	 * Constructor for CmSetNewRebateOnRateAlgoComp_Gen.
	 */
	public CmSetNewRebateOnRateAlgoComp_Gen() {
		super();
	}

	/** Get method for Rate Component RC Code Value */
	public final String getRateCompVal() {
		// Soft parameter 0 is required; a missing value is reported, never defaulted.
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("rateCompVal", 0);
		}

		return result;
	}

	/** Get method for FC SQI Value */
	public final String getFcSqiVal() {
		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("fcSqiVal", 1);
		}

		return result;
	}

	/**
	 * Reading each required parameter here makes a missing value get reported during validation.
	 */
	protected final void validateParameterTypes() {
		getRateCompVal();
		getFcSqiVal();
	}
}
