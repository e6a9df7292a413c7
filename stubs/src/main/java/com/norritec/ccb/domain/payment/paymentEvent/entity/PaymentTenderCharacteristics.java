/*
 * Stand-in for the host framework: the CI_PAY_TNDR_CHAR rows of a payment tender (CI_PAY_TNDR)
 * (its key in CI_PAY_TNDR_CHAR).
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import com.norritec.base.api.SimpleEntityList;

public interface PaymentTenderCharacteristics extends SimpleEntityList<PaymentTenderCharacteristic> {

	public PaymentTender getOwner();

	public PaymentTenderCharacteristic_DTO newChildDTO();
}
