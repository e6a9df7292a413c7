/*
 * Declares a pre-bill-completion step that can add an advance-payment adjustment. Callers pass the
 * bill context through the setters, call invoke, and can read the completion action, reopen switch
 * and message afterwards. The last five methods are the lookups invoke chains together, exposed so
 * each can be called on its own.
 */
package com.norritec.cm.domain.billing;

import com.ibm.icu.math.BigDecimal;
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
 * Before Bill Completion, this algorithm will add an Advance Payment
 * Adjustment for eligible Customers.
 */
public interface CmAdvPayPreBillCom extends BusinessComponent,
		CustomerClassPreBillCompletionAlgorithmSpot {
	Bool getAllowReopeningOfBills();

	BillCompletionActionLookup getBillCompletionAction();

	ServerMessage getServerMessage();

	void setAccount(Account account);

	void setAccountingDate(Date accountingDate);

	void setAllowReopeningOfBills(Bool allowReopeningOfBills);

	void setBill(Bill bill);

	void setBillDate(Date billDate);

	void setBillSegments(List<BillSegment> billSegments);

	void setCreditNoteForBill(Bill creditNoteForBill);

	void invoke();

	/**
	 * Returns the account's excess-credit SA ids, whose balances are summed, and then the
	 * surcharge SA id, whose balance is added to that sum.
	 */
	List<String> getSAIdList(Account account);

	String getSurChargeSA(Account account);

	/**
	 * Turns a bill factor code into a rate. The next two methods go from bill id to segment id and
	 * then to a month count for the adjustment formula.
	 */
	BigDecimal calculateRoi(String billFactor);

	String getBsegId(String billId);

	BigDecimal getNoOfMonths(String bsegId);
}
