/*
 * Cancels one payment. It loads the payment by id, packs it with a fixed cancel reason into online
 * payment driver parameters, and hands these to the payment's own cancelPayment.
 */
package com.norritec.cm.domain.payCancellation;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason_Id;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters_Impl;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;

public class CMPayCancelComponent_Impl extends GenericBusinessComponent
implements CMPayCancelComponent{

	@Override
	public void paymentCancel(String paymentId){
		
		
		// The incoming id string is wrapped directly as a payment id, with no trimming or null
		// check here.
		Payment_Id payId = new Payment_Id(paymentId);
		Payment pmnt = payId.getEntity();
		PaymentOnlineDriverParameters pParams = new PaymentOnlineDriverParameters_Impl();
		pParams.setPayment(pmnt);
		// The cancel reason is always the "DERR" reason entity, whatever the caller's situation.
		PaymentCancelReason pCancelReason = new PaymentCancelReason_Id("DERR").getEntity();
		pParams.setPaymentCancelReason(pCancelReason);
		pmnt.cancelPayment(pParams);
		
		
	}

}
