/*
 * Stand-in for the host framework: the plain holder behind BillCompletionInputData.
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class BillCompletionInputData_Impl implements BillCompletionInputData {

	private Date billDate;
	private BillCycle billCycle;
	private Date accountingDate;
	private List billSegments = new ArrayList();
	private Date windowEndDate;

	public Date getBillDate() {
		return billDate;
	}

	public void setBillDate(Date value) {
		this.billDate = value;
	}

	public BillCycle getBillCycle() {
		return billCycle;
	}

	public void setBillCycle(BillCycle value) {
		this.billCycle = value;
	}

	public Date getAccountingDate() {
		return accountingDate;
	}

	public void setAccountingDate(Date value) {
		this.accountingDate = value;
	}

	public List getBillSegments() {
		return billSegments;
	}

	public void setBillSegments(List value) {
		this.billSegments = value;
	}

	public Date getWindowEndDate() {
		return windowEndDate;
	}

	public void setWindowEndDate(Date value) {
		this.windowEndDate = value;
	}
}
