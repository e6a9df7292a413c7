/*
 * Reads the algorithm's four soft parameters by position: 0 the positive-or-negative flag, 1 and 2
 * the adjustment type lists for refunds after and before payment, 3 the SA type list, which the
 * Impl splits on commas. Indexes 1 to 3 report a missing required parameter when null.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCreateAdjForRefundOfACDMSec_Gen extends AbstractAlgorithmComponent
		implements CmCreateAdjForRefundOfACDMSec {
	
	

	/**
	 * Optional: a null here is returned without being reported.
	 */
	public final String getPositiveOrNegativeAdjustment() {
		String temp = getSoftParameter(0);
		return temp;
	}

	public final String getAdjTypeForRefundAfterPayment() {
		String temp = getSoftParameter(1);
		if (temp == null) {
			reportRequiredParameter("AdjTypeForRefundAfterPayment", 1);
		}
		return temp;
	}

	public final String getAdjTypeForRefundBeforePayment() {
		String temp = getSoftParameter(2);
		if (temp == null) {
			reportRequiredParameter("AdjTypeForRefundBeforePayment", 2);
		}
		return temp;
	}

	public final String getSATypeToMakeRefund() {
		String temp = getSoftParameter(3);
		if (temp == null) {
			reportRequiredParameter("SATypeToMakeRefund", 3);
		}
		return temp;
	}
	
	/**
	 * Calls each getter so all required checks run; the values are discarded.
	 */
	protected final void validateParameterTypes(){
		getPositiveOrNegativeAdjustment();
		getAdjTypeForRefundAfterPayment();
		getAdjTypeForRefundBeforePayment();
		getSATypeToMakeRefund();
		
	}



}
