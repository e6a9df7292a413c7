/*
 * Stand-in for the host framework: what the host runs when it completes a bill (Bill.complete): each
 * bill completion algorithm of the customer class of the bill's account (CI_CUST_CL_ALG, system event
 * BCMP, in SEQ_NUM order) is given the bill's data, bill date, accounting date and the account's
 * currency and invoked, and the bill takes the data it hands back; once the bill is complete, each
 * post bill completion algorithm (system event PBCM) is given the bill and invoked.
 */
package com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion;

import java.util.List;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.algorithm.AlgorithmComponents;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.common.HostRows;

public final class CustomerClassBillCompletionAlgorithms {

	/** The customer class system event of the bill completion algorithms. */
	public static final String BILL_COMPLETION = "BCMP";

	/** The customer class system event of the post bill completion algorithms. */
	public static final String POST_BILL_COMPLETION = "PBCM";

	private CustomerClassBillCompletionAlgorithms() {
	}

	public static void complete(Bill bill, Date billDate, Date accountingDate) {
		for (Object[] algorithm : algorithms(bill, BILL_COMPLETION)) {
			CustomerClassBillCompletionAlgorithmSpot spot = AlgorithmComponents.make(algorithm[0].toString().trim(),
					CustomerClassBillCompletionAlgorithmSpot.class);
			BillData data = BillData.Factory.newInstance();
			data.setBillDTO(bill.getDTO());
			spot.setBillData(data);
			spot.setBillDate(billDate);
			spot.setAccountingDate(accountingDate);
			spot.setCurrency(bill.getAccount().getCurrency());
			spot.invoke();
			if (spot.getBillData() != null && spot.getBillData().getBillDTO() != null) {
				bill.setDTO(spot.getBillData().getBillDTO());
			}
		}
	}

	public static void postComplete(Bill bill) {
		for (Object[] algorithm : algorithms(bill, POST_BILL_COMPLETION)) {
			CustomerClassPostBillCompletionAlgorithmSpot spot = AlgorithmComponents.make(algorithm[0].toString().trim(),
					CustomerClassPostBillCompletionAlgorithmSpot.class);
			spot.setBill(bill);
			spot.invoke();
		}
	}

	private static List<Object[]> algorithms(Bill bill, String event) {
		return HostRows.rows("SELECT G.ALG_CD FROM CI_BILL B JOIN CI_ACCT A ON A.ACCT_ID = B.ACCT_ID JOIN CI_CUST_CL_ALG G ON G.CUST_CL_CD = A.CUST_CL_CD"
				+ " WHERE B.BILL_ID = ? AND G.CUST_CL_SEVT_FLG = ? ORDER BY G.SEQ_NUM", bill.getId().getIdValue(), event);
	}
}
