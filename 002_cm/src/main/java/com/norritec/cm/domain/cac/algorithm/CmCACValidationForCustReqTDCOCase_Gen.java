package com.norritec.cm.domain.cac.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameter access for the customer class and outstanding amount validation algorithm.
 */
public abstract class CmCACValidationForCustReqTDCOCase_Gen extends
		AbstractAlgorithmComponent implements
		CmCACValidationForCustReqTDCOCase {
	/**
	 * Soft Parameter Name: "maxThresOutAmt", Sequence 0 - required. Maximum Threshold Outstanding Amount
	 */
	public final BigDecimal getMaxThresOutAmt(){
		BigDecimal maxThresOutAmt = getDecimalSoftParameter(0);
		if (maxThresOutAmt == null) reportRequiredParameter("maxThresOutAmt",0);
		return maxThresOutAmt;
	}

	/**
	 * Soft Parameter Name: "customerClass1", Sequence 1 - required. Customer Class
	 */
	public final String getCustomerClass1(){
		// Classes 1 and 2 are required. Classes 3 and 4 are optional and may come back null.
		String customerClass1 = getSoftParameter(1);
		if (customerClass1 == null) reportRequiredParameter("customerClass1",1);
		return customerClass1;
	}

	/**
	 * Soft Parameter Name: "customerClass2", Sequence 2 - required. Customer Class
	 */
	public final String getCustomerClass2(){
		String customerClass2 = getSoftParameter(2);
		if (customerClass2 == null) reportRequiredParameter("customerClass2",2);
		return customerClass2;
	}

	/**
	 * Soft Parameter Name: "customerClass3", Sequence 3 - optional. Customer Class
	 */
	public final String getCustomerClass3(){
		// Optional, so there is no required check. Null is returned when it is not configured.
		String customerClass3 = getSoftParameter(3);

		return customerClass3;
	}

	/**
	 * Soft Parameter Name: "customerClass4", Sequence 4 - optional. Customer Class
	 */
	public final String getCustomerClass4(){
		String customerClass4 = getSoftParameter(4);

		return customerClass4;
	}

	/**
	 * The optional getters are called too, but they report nothing when empty.
	 */
	@Override
	protected final void validateParameterTypes(){
		getMaxThresOutAmt();
		getCustomerClass1();
		getCustomerClass2();
		getCustomerClass3();
		getCustomerClass4();
	}
}
