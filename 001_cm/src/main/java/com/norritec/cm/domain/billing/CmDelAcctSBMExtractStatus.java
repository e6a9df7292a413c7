/*
 * Declares a post-bill-completion algorithm component that is given a bill through setBill and
 * does its work in invoke.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;

public abstract interface CmDelAcctSBMExtractStatus extends BusinessComponent, CustomerClassPostBillCompletionAlgorithmSpot{
	public void setBill(Bill paramBill);

	  public void invoke();
}
