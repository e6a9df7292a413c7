/*
 * Cancels a payment by loading it from its id, packing it with a fixed cancel reason into online
 * driver parameters and handing those to the payment's own cancel method.
 */
package com.norritec.cm.domain.collection.businessComp;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters_Impl;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;

public class CMPayCancelComponent_Impl extends GenericBusinessComponent implements CMPayCancelComponent {

	@Override
	public void paymentCancel(String payId) {
		Payment_Id payId1 = new com.norritec.ccb.domain.payment.payment.entity.Payment_Id(payId);
		Payment pmnt = payId1.getEntity();
		PaymentOnlineDriverParameters pParams = new com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters_Impl();
		pParams.setPayment(pmnt);

		// The cancel reason is always this fixed code, whatever the caller wants, so every
		// cancellation made here records the same reason.
		PaymentCancelReason pCancelReason = new PaymentCancelReason_Id("DERR").getEntity();

		pParams.setPaymentCancelReason(pCancelReason);

		pmnt.cancelPayment(pParams);
		
	}
}
