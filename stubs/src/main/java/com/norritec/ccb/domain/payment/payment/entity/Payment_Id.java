/*
 * Stand-in for the host framework: key of a payment (CI_PAY).
 */
package com.norritec.ccb.domain.payment.payment.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Payment_Id extends StringId<Payment> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final Payment_Id NULL = new Payment_Id("");

	public Payment_Id(String value) {
		super(value);
	}

	public Payment_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "PAY_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Payment> getEntityInterface() {
		return Payment.class;
	}
}
