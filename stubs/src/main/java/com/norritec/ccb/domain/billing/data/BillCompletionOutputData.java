/*
 * Stand-in for the host framework: BillCompletionOutputData, a holder of values handed between the code and the
 * host (made by BillCompletionOutputData.Factory.newInstance() or new BillCompletionOutputData_Impl()).
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.base.api.datatypes.Bool;

public interface BillCompletionOutputData {

	public Bool getIsBillComplete();

	public void setIsBillComplete(Bool value);

	public Bool getIsBillInError();

	public void setIsBillInError(Bool value);

	public Bool getSkipBill();

	public void setSkipBill(Bool value);

	public static class Factory {

		public static BillCompletionOutputData newInstance() {
			return new BillCompletionOutputData_Impl();
		}
	}
}
