/*
 * Stand-in for the host framework: the values of a payment upload (CI_PAY_ST), kept by property
 * name.
 */
package com.norritec.ccb.domain.payment.paymentTenderUpload.entity;

import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class PaymentUpload_DTO extends AbstractDataTransferObject<PaymentUpload> {

	public PaymentUpload_Id getId() {
		return (PaymentUpload_Id) getAbstractId();
	}

	public Money getPaymentAmount() {
		return getMoney("paymentAmount");
	}

	public void setPaymentAmount(Money value) {
		set("paymentAmount", value);
	}
}
