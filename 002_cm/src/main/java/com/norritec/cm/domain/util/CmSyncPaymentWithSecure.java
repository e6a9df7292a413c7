/*
 * Contract for a customer-class pay-freeze algorithm component that receives the payment through
 * setPayment() and does its work in invoke(). It declares the same bill segment lookup and
 * seven-string business object call as the post-bill interface, but no amount lookup.
 */
package com.norritec.cm.domain.util;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.ccb.domain.admin.customerClass.algorithm.payFreeze.CustomerClassPayFreezeAlgorithmSpot;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;

public abstract interface CmSyncPaymentWithSecure extends BusinessComponent, CustomerClassPayFreezeAlgorithmSpot {
	public abstract void setPayment(Payment payment);

	public abstract void invoke();

	public abstract BillSegment_Id fetchLastBsegEndDt(String id);

	public abstract BusinessObjectInstance callWebserviceWithBo(
			String value1, String value2, String value3,
			String value4, String value5, String value6,
			String value7);
}
