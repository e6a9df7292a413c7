/*
 * Stand-in for the host framework: the values of a payment plan, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.paymentPlan.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class PaymentPlan_DTO extends AbstractDataTransferObject<PaymentPlan> {

	public PaymentPlan_Id getId() {
		return (PaymentPlan_Id) getAbstractId();
	}
}
