/*
 * Declares account lookups used by collection code: an account search through a business service,
 * the latest completed bill of a given kind, today's frozen payments, the main customer's person
 * data, the customer class description, all report options and a check for a positive adjustment
 * on a bill. Three methods return queries that are not yet run, and the caller executes them.
 */
package com.norritec.cm.domain.collection.businessComp;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.report.reportOption.ReportOption;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;

import java.util.List;

public interface CmAccountIdSearch extends BusinessComponent {
	public List checkAccountId(String acctId);

	public Bill getLatestOffcyleOrNonOffcyleCompletedBill(Account_Id acctId, String energyType);

	public Query<PaymentEvent> getPayments(Account_Id acctId);

	public Query getPerson(Account_Id account_Id);

	public String customerSetails(Account_Id account_Id);
	
	public Query<ReportOption >  getReportOption();
	
	public Bool  checkLpscleviedOrNot(Bill_Id billId);

	/**
	 * The factory for this business component.
	 */
	public static class Factory {

		public static CmAccountIdSearch newInstance() {
			return SessionHolder.getSession().getBusinessComponent(CmAccountIdSearch.class);
		}
	}

}
