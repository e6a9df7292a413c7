package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;

/**
 * Post-bill-completion algorithm. setBill must be called before invoke.
 */
public interface CmSetBalanceOnBillChar extends BusinessComponent, CustomerClassPostBillCompletionAlgorithmSpot {

	/**
	 * Set the Bill
	 */
	public void setBill(Bill paramBill);

	/**
	 * Invoke algorithm
	 */
	public void invoke();

}
