package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;

/**
 *
 * Business component for the customer class post bill completion spot
 *
 */
public interface CmCustomerPostBilComlPrint extends BusinessComponent, CustomerClassPostBillCompletionAlgorithmSpot {

	/**
	 * Bill the algorithm works on. It must be set before invoke.
	 */
	public void setBill(Bill bill);

	/**
	 * Runs the post bill completion logic for the bill given to setBill.
	 */
	public void invoke();

}
