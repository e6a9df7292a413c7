/*
 * Algorithm contract run after bill completion: setBill supplies the bill, then invoke acts on it.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;

public interface CmCharAddOnBill extends BusinessComponent,
		CustomerClassPostBillCompletionAlgorithmSpot {
	

	/**
	 * @param paramBill is a parameter passed to this algorithm.
	 */
	void setBill(Bill paramBill);

	void invoke();
}
