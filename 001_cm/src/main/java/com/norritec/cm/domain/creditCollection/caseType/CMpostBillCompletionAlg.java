/*
 * Declares the post-bill-completion algorithm contract: a caller supplies the bill through setBill
 * and an information format, then calls invoke, and can read the bill information afterwards.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.api.lookup.BillInformationFormatLookup;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;

public interface CMpostBillCompletionAlg extends BusinessComponent, CustomerClassPostBillCompletionAlgorithmSpot
{
	public String getBillInformation();

	public void invoke();

	public void setBill(Bill bill);

	public void setBillInformationFormat(BillInformationFormatLookup pBillInformationFormat);
}
