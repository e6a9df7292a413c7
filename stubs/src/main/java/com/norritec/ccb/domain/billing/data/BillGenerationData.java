/*
 * Stand-in for the host framework: BillGenerationData, a holder of values handed between the code and the
 * host (made by BillGenerationData.Factory.newInstance() or new BillGenerationData_Impl()).
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;

public interface BillGenerationData {

	public Date getCutoffDate();

	public void setCutoffDate(Date value);

	public Date getAccountingDate();

	public void setAccountingDate(Date value);

	public Bool getAreEstimatesAllowed();

	public void setAreEstimatesAllowed(Bool value);

	public Bool getHasBillingOption();

	public void setHasBillingOption(Bool value);

	public Date getWindowStartDate();

	public void setWindowStartDate(Date value);

	public Date getWindowEndDate();

	public void setWindowEndDate(Date value);

	public BillCycle getBillCycle();

	public void setBillCycle(BillCycle value);

	public static class Factory {

		public static BillGenerationData newInstance() {
			return new BillGenerationData_Impl();
		}
	}
}
