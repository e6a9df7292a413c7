/*
 * Stand-in for the host framework: the algorithm spot CustomerClassPostBillCompletionAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion;

import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;

public interface CustomerClassPostBillCompletionAlgorithmSpot extends AlgorithmSpot {

	void setBill(Bill bill);
}
