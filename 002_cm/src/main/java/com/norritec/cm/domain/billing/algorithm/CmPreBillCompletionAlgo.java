/*
 * Declares the contract for a customer class pre-bill completion algorithm. Callers pass the
 * account, bill, bill segments, dates and credit note through setters, call invoke, and then read
 * the completion action, reopening flag and server message.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.api.lookup.BillCompletionActionLookup;
import com.norritec.ccb.domain.admin.customerClass.algorithm.preBillCompletion.CustomerClassPreBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.shared.common.ServerMessage;

import java.util.List;

/**
 * Extends both BusinessComponent and the pre-bill completion spot, so a single implementation
 * serves as both types.
 */
public interface CmPreBillCompletionAlgo extends BusinessComponent, CustomerClassPreBillCompletionAlgorithmSpot {
	public Bool getAllowReopeningOfBills();

	public BillCompletionActionLookup getBillCompletionAction();

	public ServerMessage getServerMessage();

	public void setAccount(Account account);

	public void setAccountingDate(Date accountingDate);

	/**
	 * Paired with getAllowReopeningOfBills, so the reopening flag serves as both an input and an
	 * output.
	 */
	public void setAllowReopeningOfBills(Bool allowReopeningOfBills);

	public void setBill(Bill bill);

	public void setBillDate(Date billDate);

	public void setBillSegments(List<BillSegment> billSegments);

	public void setCreditNoteForBill(Bill creditNoteForBill);

	public void invoke();

}
