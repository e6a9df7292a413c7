/*
 * Stand-in for the host framework: the plain holder behind BillCompletionOutputData.
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.base.api.datatypes.Bool;

public class BillCompletionOutputData_Impl implements BillCompletionOutputData {

	private Bool isBillComplete;
	private Bool isBillInError;
	private Bool skipBill;

	public Bool getIsBillComplete() {
		return isBillComplete;
	}

	public void setIsBillComplete(Bool value) {
		this.isBillComplete = value;
	}

	public Bool getIsBillInError() {
		return isBillInError;
	}

	public void setIsBillInError(Bool value) {
		this.isBillInError = value;
	}

	public Bool getSkipBill() {
		return skipBill;
	}

	public void setSkipBill(Bool value) {
		this.skipBill = value;
	}
}
