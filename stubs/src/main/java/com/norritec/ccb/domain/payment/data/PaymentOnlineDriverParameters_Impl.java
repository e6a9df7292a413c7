/*
 * Stand-in for the host framework: the plain holder behind PaymentOnlineDriverParameters.
 */
package com.norritec.ccb.domain.payment.data;

import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.api.lookup.ActionFlagLookup;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason;
import com.norritec.ccb.domain.payment.payment.entity.Payment;

public class PaymentOnlineDriverParameters_Impl implements PaymentOnlineDriverParameters {

	private Payment payment;
	private ActionFlagLookup paymentAction;
	private PaymentCancelReason paymentCancelReason;
	private Date scheduledDistributionDate;
	private Date scheduledExtractDate;

	public Payment getPayment() {
		return payment;
	}

	public void setPayment(Payment value) {
		this.payment = value;
	}

	public ActionFlagLookup getPaymentAction() {
		return paymentAction;
	}

	public void setPaymentAction(ActionFlagLookup value) {
		this.paymentAction = value;
	}

	public PaymentCancelReason getPaymentCancelReason() {
		return paymentCancelReason;
	}

	public void setPaymentCancelReason(PaymentCancelReason value) {
		this.paymentCancelReason = value;
	}

	public Date getScheduledDistributionDate() {
		return scheduledDistributionDate;
	}

	public void setScheduledDistributionDate(Date value) {
		this.scheduledDistributionDate = value;
	}

	public Date getScheduledExtractDate() {
		return scheduledExtractDate;
	}

	public void setScheduledExtractDate(Date value) {
		this.scheduledExtractDate = value;
	}
}
