/*
 * Stand-in for the host framework: the CI_PAY_TNDR rows of a payment event (CI_PAY_EVENT) (its key
 * in CI_PAY_TNDR).
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import com.norritec.base.api.SimpleEntityList;

public interface PaymentEventPaymentTenders extends SimpleEntityList<PaymentTender> {

	public PaymentEvent getOwner();

	public PaymentTender_DTO newChildDTO();
}
