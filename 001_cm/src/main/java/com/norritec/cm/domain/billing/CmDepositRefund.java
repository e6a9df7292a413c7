/*
 * Contract for a post-bill-completion plug-in: the caller sets the bill, then calls invoke to act
 * on it.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;

public interface CmDepositRefund extends BusinessComponent, CustomerClassPostBillCompletionAlgorithmSpot {

	public void setBill(
		Bill		bill);
	
	public void invoke();
}
