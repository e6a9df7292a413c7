/*
 * Stand-in for the host framework: the CI_PAY_EVT_CHAR rows of a payment event (CI_PAY_EVENT) (its
 * key in CI_PAY_EVT_CHAR).
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import com.norritec.base.api.SimpleEntityList;

public interface PaymentEventPaymentEventCharacteristics extends SimpleEntityList<PaymentEventCharacteristic> {

	public PaymentEvent getOwner();

	public PaymentEventCharacteristic_DTO newChildDTO();
}
