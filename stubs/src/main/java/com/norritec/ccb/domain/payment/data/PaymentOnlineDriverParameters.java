/*
 * Stand-in for the host framework: PaymentOnlineDriverParameters, a holder of values handed between the code and the
 * host (made by PaymentOnlineDriverParameters.Factory.newInstance() or new PaymentOnlineDriverParameters_Impl()).
 */
package com.norritec.ccb.domain.payment.data;

import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.api.lookup.ActionFlagLookup;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason;
import com.norritec.ccb.domain.payment.payment.entity.Payment;

public interface PaymentOnlineDriverParameters {

	public Payment getPayment();

	public void setPayment(Payment value);

	public ActionFlagLookup getPaymentAction();

	public void setPaymentAction(ActionFlagLookup value);

	public PaymentCancelReason getPaymentCancelReason();

	public void setPaymentCancelReason(PaymentCancelReason value);

	public Date getScheduledDistributionDate();

	public void setScheduledDistributionDate(Date value);

	public Date getScheduledExtractDate();

	public void setScheduledExtractDate(Date value);

	public static class Factory {

		public static PaymentOnlineDriverParameters newInstance() {
			return new PaymentOnlineDriverParameters_Impl();
		}
	}
}
