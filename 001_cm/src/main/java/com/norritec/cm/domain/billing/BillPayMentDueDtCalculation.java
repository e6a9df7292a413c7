/*
 * Declares a customer-class post-bill-completion algorithm: the caller passes the completed bill
 * to setBill, then calls invoke.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;

public interface BillPayMentDueDtCalculation
extends
	BusinessComponent,
	CustomerClassPostBillCompletionAlgorithmSpot
	{
	void setBill(Bill bill);

	void invoke();
}
