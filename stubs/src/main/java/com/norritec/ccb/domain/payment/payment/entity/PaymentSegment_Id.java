/*
 * Stand-in for the host framework: key of a payment segment (CI_PAY_SEG).
 */
package com.norritec.ccb.domain.payment.payment.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class PaymentSegment_Id extends StringId<PaymentSegment> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final PaymentSegment_Id NULL = new PaymentSegment_Id("");

	public PaymentSegment_Id(String value) {
		super(value);
	}

	public PaymentSegment_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "PAY_SEG_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<PaymentSegment> getEntityInterface() {
		return PaymentSegment.class;
	}
}
