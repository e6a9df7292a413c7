package com.norritec.cm.domain.cac.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This algorithm will check if an account has outstanding amount that is more than the configurable amount.
 */
public abstract class CmCACValidationForCustReqPDCOCase_Gen extends
		AbstractAlgorithmComponent implements
		CmCACValidationForCustReqPDCOCase {
	/**
	 * Soft Parameter Name: "maxThresOutAmt", Sequence 0 - required. Maximum Threshold Outstanding Amount
	 */
	public final BigDecimal getMaxThresOutAmt(){
		// This is an ICU BigDecimal, not java.math. It is required and reported when absent.
		BigDecimal maxThresOutAmt = getDecimalSoftParameter(0);
		if (maxThresOutAmt == null) reportRequiredParameter("maxThresOutAmt",0);
		return maxThresOutAmt;
	}

	@Override
	protected final void validateParameterTypes(){
		getMaxThresOutAmt();
	}
}
