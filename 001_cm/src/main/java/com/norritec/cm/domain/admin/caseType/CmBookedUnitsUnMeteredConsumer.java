/*
 * Post-bill-completion plug-in contract for a customer class: setBill hands over the completed
 * bill and invoke processes it.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;

public interface CmBookedUnitsUnMeteredConsumer extends BusinessComponent, CustomerClassPostBillCompletionAlgorithmSpot {
	public void setBill(Bill bill);

	public void invoke();
}
