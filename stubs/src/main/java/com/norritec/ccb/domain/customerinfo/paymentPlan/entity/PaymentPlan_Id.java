/*
 * Stand-in for the host framework: key of a payment plan (CI_PP.PP_ID).
 */
package com.norritec.ccb.domain.customerinfo.paymentPlan.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class PaymentPlan_Id extends StringId<PaymentPlan> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final PaymentPlan_Id NULL = new PaymentPlan_Id("");

	public PaymentPlan_Id(String value) {
		super(value);
	}

	public PaymentPlan_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "PP_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<PaymentPlan> getEntityInterface() {
		return PaymentPlan.class;
	}
}
