/*
 * Stand-in for the host framework: key of a payment event (CI_PAY_EVENT).
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class PaymentEvent_Id extends StringId<PaymentEvent> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final PaymentEvent_Id NULL = new PaymentEvent_Id("");

	public PaymentEvent_Id(String value) {
		super(value);
	}

	public PaymentEvent_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "PAY_EVENT_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<PaymentEvent> getEntityInterface() {
		return PaymentEvent.class;
	}
}
