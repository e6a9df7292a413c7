/*
 * Contract for the advance-payment post-bill-completion algorithm: setBill supplies the bill
 * before invoke runs, and checkCharPresent reports whether an account carries the characteristic
 * that gets updated.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;

public abstract interface CmUpdCharOnPostBillCompForAdvPay extends
		BusinessComponent,
		CustomerClassPostBillCompletionAlgorithmSpot {
	
	@Override
	public abstract void setBill(Bill paramBill);
	@Override
	public abstract void invoke();
	public abstract String checkCharPresent(Account acct);

}
