/*
 * Stand-in for the host framework: key of a payment tender (CI_PAY_TNDR).
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class PaymentTender_Id extends StringId<PaymentTender> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final PaymentTender_Id NULL = new PaymentTender_Id("");

	public PaymentTender_Id(String value) {
		super(value);
	}

	public PaymentTender_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "PAY_TENDER_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<PaymentTender> getEntityInterface() {
		return PaymentTender.class;
	}
}
