package com.norritec.cm.domain.billing.amc.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

/**
 * Soft parameters of the AMC rate component algorithm.
 * 
 * 		 Parameter Name 	: resetMonthDate 
 * 		 Sequence # 	: 1
 * 		 Description 	: resetMonthDate 
 * 		 isRequired 	: Y
 * 
 * 		 Parameter Name 	: rateCompSeq 
 * 		 Sequence # 	: 2
 * 		 Description 	: rateCompSeq 
 * 		 isRequired 	: Y
 * 
 * 		 Parameter Name 	: amcAnnualAmt 
 * 		 Sequence # 	: 3
 * 		 Description 	: amcAnnualAmt 
 * 		 isRequired 	: Y
 * 
 * 		 Parameter Name 	: MultiplyingbillFactorKW 
 * 		 Sequence # 	: 4
 * 		 Description 	: MultiplyingbillFactorKW 
 * 		 isRequired 	: Y
 * 
 */
abstract public class CmAmcLogic_Gen extends AbstractAlgorithmComponent implements CmAmcLogic {
	
	/**
	 *  Parameter Name 	: resetMonthDate 
	 *  Sequence # 	: 1
	 *  Description 	: resetMonthDate 
	 *  Is Required 	: Y
	 */
	public final String getResetMonthDate() {
		// Soft parameter indexes are zero-based: index 0 holds sequence 1, and index 3 holds
		// sequence 4.
		String value = getSoftParameter(0);
		if (value == null) {
			// Reports the missing value under its name and zero-based index.
			reportRequiredParameter("resetMonthDate", 0);
		}
	
		return value;
	}
	
	/**
	 *  Parameter Name 	: rateCompSeq 
	 *  Sequence # 	: 2
	 *  Description 	: rateCompSeq 
	 *  Is Required 	: Y
	 */
	public final BigInteger getRateCompSeq() {
		BigInteger value = getIntegerSoftParameter(1);
		if (value == null) {
			reportRequiredParameter("rateCompSeq", 1);
		}
	
		return value;
	}
	
	/**
	 *  Parameter Name 	: amcAnnualAmt 
	 *  Sequence # 	: 3
	 *  Description 	: amcAnnualAmt 
	 *  Is Required 	: Y
	 */
	public final String getAmcAnnualAmt() {
		// Read as a raw string, not a decimal, so parsing the annual amount is left to the caller.
		String value = getSoftParameter(2);
		if (value == null) {
			reportRequiredParameter("amcAnnualAmt", 2);
		}
	
		return value;
	}
	
	/**
	 *  Parameter Name 	: MultiplyingbillFactorKW 
	 *  Sequence # 	: 4
	 *  Description 	: MultiplyingbillFactorKW 
	 *  Is Required 	: Y
	 */
	public final BigDecimal getMultiplyingbillFactorKW() {
		// The framework parses this value into an ICU BigDecimal.
		BigDecimal value = getDecimalSoftParameter(3);
		if (value == null) {
			reportRequiredParameter("MultiplyingbillFactorKW", 3);
		}
	
		return value;
	}
	
	/**
	 * Calls each getter only for its required check, in sequence order. The returned values are
	 * discarded.
	 */
	@Override
	protected final void validateParameterTypes() {
		getResetMonthDate();
		getRateCompSeq();
		getAmcAnnualAmt();
		getMultiplyingbillFactorKW();
	
	}
	
}
