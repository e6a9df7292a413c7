/*
 * Declares a post-bill-completion algorithm component: the completed bill is passed in through
 * setBill, and invoke then runs the algorithm against it.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;

/**
 * @AlgorithmComponent()
 */
public interface CmSetBillTypeValue extends BusinessComponent,
		CustomerClassPostBillCompletionAlgorithmSpot {
	
	public void invoke();

	public void setBill(Bill arg0);

}
