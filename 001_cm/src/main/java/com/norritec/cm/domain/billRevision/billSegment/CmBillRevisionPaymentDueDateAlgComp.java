/*
 * Contract for a post-bill-completion algorithm: the caller sets the completed bill with setBill,
 * then calls invoke to act on it.
 */
package com.norritec.cm.domain.billRevision.billSegment;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;

public interface CmBillRevisionPaymentDueDateAlgComp extends BusinessComponent, CustomerClassPostBillCompletionAlgorithmSpot {

	public void setBill(Bill bill);

	@Override
	public void invoke();

}
