/*
 * Abstract base joining algorithm component support to CmCasePaymentCheck; validateParameterTypes
 * is empty, so no parameters are checked.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCasePaymentCheck_Gen extends
AbstractAlgorithmComponent implements CmCasePaymentCheck{

	protected final void validateParameterTypes(){
		
	}
}
