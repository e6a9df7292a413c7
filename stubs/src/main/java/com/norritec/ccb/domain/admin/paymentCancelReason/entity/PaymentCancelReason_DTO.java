/*
 * Stand-in for the host framework: the values of a payment cancel reason, kept by property name.
 */
package com.norritec.ccb.domain.admin.paymentCancelReason.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class PaymentCancelReason_DTO extends AbstractDataTransferObject<PaymentCancelReason> {

	public PaymentCancelReason_Id getId() {
		return (PaymentCancelReason_Id) getAbstractId();
	}
}
