/*
 * Reads four required soft parameters by position: 0 the SA type to refund, 1 the comma-separated
 * refund adjustment types, 2 the comma-separated types whose amounts are looked up, and 3 the POS
 * or NEG sign flag. Each getter reports a missing parameter when null.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCreateAdjForRefundOfDemandNote_Gen extends AbstractAlgorithmComponent
		implements CmCreateAdjForRefundOfDemandNote {
	public final String getSATypeToMakeRefund() {
		String temp = getSoftParameter(0);
		if (temp == null) {
			reportRequiredParameter("SATypeToMakeRefund", 0);
		}
		return temp;
	}

	public final String getAdjTypeForRefund() {
		String temp = getSoftParameter(1);
		if (temp == null) {
			reportRequiredParameter("AdjTypeForRefund", 1);
		}
		return temp;
	}

	public final String getAdjTypeForAdjAmt() {
		String temp = getSoftParameter(2);
		if (temp == null) {
			reportRequiredParameter("AdjTypeForAdjAmt", 2);
		}
		return temp;
	}

	public final String getPositiveOrNegativeAdjustment() {
		String temp = getSoftParameter(3);
		if (temp == null) {
			reportRequiredParameter("PositiveOrNegativeAdjustment", 3);
		}
		return temp;
	}

	/**
	 * Calling all four getters makes every required check run in index order.
	 */
	protected final void validateParameterTypes() {
		getSATypeToMakeRefund();
		getAdjTypeForRefund();
		getAdjTypeForAdjAmt();
		getPositiveOrNegativeAdjustment();
	}
}
