/*
 * Declares a post bill completion algorithm that receives the completed Bill through setBill, runs
 * through invoke, and offers a separate no-argument setSaCharValue step.
 */
package com.norritec.cm.domain.rate;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;

public interface CmSetSaCharForSqi extends BusinessComponent, CustomerClassPostBillCompletionAlgorithmSpot {
	
	public void setBill(Bill bill);	 
	 
	public void invoke();
	
	public void setSaCharValue();

}
