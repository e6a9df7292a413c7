package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;

/**
 * This Algorithm is used to complete the bill and post process the bill updating a char
 * Bill complete is implemented using inheritance
 *
 */

public interface CmAdvPayPostBillCom extends BusinessComponent,CustomerClassPostBillCompletionAlgorithmSpot {

	/**
	 * The bill must be set before invoke, which post-processes that bill.
	 */
	public void setBill(Bill bill); // Sets a Bill
	public void invoke(); // Executes the algorithm 
}
