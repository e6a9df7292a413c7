/*
 * Stand-in for the host framework: the plain holder behind BillGenerationData.
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;

public class BillGenerationData_Impl implements BillGenerationData {

	private Date cutoffDate;
	private Date accountingDate;
	private Bool areEstimatesAllowed;
	private Bool hasBillingOption;
	private Date windowStartDate;
	private Date windowEndDate;
	private BillCycle billCycle;

	public Date getCutoffDate() {
		return cutoffDate;
	}

	public void setCutoffDate(Date value) {
		this.cutoffDate = value;
	}

	public Date getAccountingDate() {
		return accountingDate;
	}

	public void setAccountingDate(Date value) {
		this.accountingDate = value;
	}

	public Bool getAreEstimatesAllowed() {
		return areEstimatesAllowed;
	}

	public void setAreEstimatesAllowed(Bool value) {
		this.areEstimatesAllowed = value;
	}

	public Bool getHasBillingOption() {
		return hasBillingOption;
	}

	public void setHasBillingOption(Bool value) {
		this.hasBillingOption = value;
	}

	public Date getWindowStartDate() {
		return windowStartDate;
	}

	public void setWindowStartDate(Date value) {
		this.windowStartDate = value;
	}

	public Date getWindowEndDate() {
		return windowEndDate;
	}

	public void setWindowEndDate(Date value) {
		this.windowEndDate = value;
	}

	public BillCycle getBillCycle() {
		return billCycle;
	}

	public void setBillCycle(BillCycle value) {
		this.billCycle = value;
	}
}
