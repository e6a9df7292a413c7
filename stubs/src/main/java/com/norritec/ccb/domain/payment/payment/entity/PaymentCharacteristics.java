/*
 * Stand-in for the host framework: the CI_PAY_CHAR rows of a payment (CI_PAY) (its key in
 * CI_PAY_CHAR).
 */
package com.norritec.ccb.domain.payment.payment.entity;

import com.norritec.base.api.SimpleEntityList;

public interface PaymentCharacteristics extends SimpleEntityList<PaymentCharacteristic> {

	public Payment getOwner();

	public PaymentCharacteristic_DTO newChildDTO();
}
