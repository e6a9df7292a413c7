/*
 * Contract for a customer-class pay-freeze algorithm. It is given a payment, run by invoke, finds
 * an SA's latest bill segment and can add an outbound-message business object built from amount,
 * SA and segment values.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.ccb.domain.admin.customerClass.algorithm.payFreeze.CustomerClassPayFreezeAlgorithmSpot;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;

public interface CmSyncPaymentWithSecure extends
		BusinessComponent, CustomerClassPayFreezeAlgorithmSpot {

	public void setPayment(Payment payment);
	public void invoke();
	public BillSegment_Id fetchLastBsegEndDt(String saId);
	public BusinessObjectInstance callWebserviceWithBo(String businessObjectName,String outboundMessageType, String externalSystem, String processing,String amount,String sa,String bsegId);
}
