/*
 * Contract for a post-bill-completion algorithm that takes the completed bill and a characteristic
 * value as an ICU BigDecimal, set before invoke runs.
 */
package com.norritec.cm.domain.billRevision.billSegment;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;

public interface CmUpdateSQIValInSAChar extends BusinessComponent, CustomerClassPostBillCompletionAlgorithmSpot  {

	public void setBill(Bill bill);

	@Override
	public void invoke();

	public void setSaCharValue(BigDecimal saCharValue);
}
