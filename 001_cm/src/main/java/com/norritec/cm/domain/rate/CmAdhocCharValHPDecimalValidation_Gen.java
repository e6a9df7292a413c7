package com.norritec.cm.domain.rate;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Validates the input value as per Adhoc Char. type HP_DECIMAL_VALUE. Divides the Input Value with the Constant
 * HP_DECIMAL_VALUE. If the number is perfectly divisible(remainder is Zero), then the value is approved, otherwise
 * rejected.
 */
public abstract class CmAdhocCharValHPDecimalValidation_Gen extends AbstractAlgorithmComponent implements CmAdhocCharValHPDecimalValidation {

	/** 
	 * This parameter defines the value of the CONSTANT with which the AdhocValue will be divided. This should be a Number
	 */
	public final String getHpDecimalValue() {
		// Soft parameter 0 is required. A null value is reported as a missing parameter but is
		// still returned to the caller.
		final String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("hpDecimalValue", 0);
		}

		return result;
	}

	/**
	 * This only checks that the parameter is present. validateSoftParam checks that it is numeric.
	 */
	protected final void validateParameterTypes() {
		getHpDecimalValue();
	}

}
