/*
 * Stand-in for the host framework: BillCompletionInputData, a holder of values handed between the code and the
 * host (made by BillCompletionInputData.Factory.newInstance() or new BillCompletionInputData_Impl()).
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import java.util.List;

public interface BillCompletionInputData {

	public Date getBillDate();

	public void setBillDate(Date value);

	public BillCycle getBillCycle();

	public void setBillCycle(BillCycle value);

	public Date getAccountingDate();

	public void setAccountingDate(Date value);

	public List getBillSegments();

	public void setBillSegments(List value);

	public Date getWindowEndDate();

	public void setWindowEndDate(Date value);

	public static class Factory {

		public static BillCompletionInputData newInstance() {
			return new BillCompletionInputData_Impl();
		}
	}
}
