/*
 * Stand-in for the host framework: the algorithm spot CustomerClassPreBillCompletionAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.customerClass.algorithm.preBillCompletion;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.api.lookup.BillCompletionActionLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.shared.common.ServerMessage;

public interface CustomerClassPreBillCompletionAlgorithmSpot extends AlgorithmSpot {

	void setAccount(Account account);

	void setAccountingDate(Date date);

	void setAllowReopeningOfBills(Bool bool);

	void setBill(Bill bill);

	void setBillDate(Date date);

	void setCreditNoteForBill(Bill bill);

	Bool getAllowReopeningOfBills();

	BillCompletionActionLookup getBillCompletionAction();

	ServerMessage getServerMessage();
}
