/*
 * Declares the contract for a customer-class bill-completion algorithm. The caller sets the bill,
 * account, bill segments, dates, currency and credit-note bill, calls invoke, and then reads back
 * the bill data, completion action, server message and reopen flags.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.api.lookup.BillCompletionActionLookup;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.shared.common.ServerMessage;

import java.util.List;

/**
 * Combines the business-component contract with the bill-completion spot, so an implementation
 * must supply the methods of both as well as the ones declared here.
 */
public interface CmBillAfterSixMonthsOfTemporayDisconnection extends
		BusinessComponent, CustomerClassBillCompletionAlgorithmSpot {
	public abstract Bool getAllowBillReopen();

	public abstract BillData getBillData();

	public abstract void setAccountingDate(
			Date paramDate);

	public abstract void setBillData(BillData paramBillData);

	public abstract void setBillDate(Date paramDate);

	public abstract void setCurrency(Currency paramCurrency);

	public abstract Bool getAllowReopeningOfBills();

	public abstract BillCompletionActionLookup getBillCompletionAction();

	public abstract ServerMessage getServerMessage();

	public abstract void setAccount(Account paramAccount);

	public abstract void setAllowReopeningOfBills(Bool paramBool);

	public abstract void setBill(Bill paramBill);

	public abstract void setBillSegments(List<BillSegment> paramList);

	public abstract void setCreditNoteForBill(Bill paramBill);

	public abstract void invoke();
	
}
