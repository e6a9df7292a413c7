/*
 * Stand-in for the host framework: key of a payment cancel reason (CI_PAY_CAN_RSN.PAY_CAN_RSN_CD).
 */
package com.norritec.ccb.domain.admin.paymentCancelReason.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class PaymentCancelReason_Id extends StringId<PaymentCancelReason> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final PaymentCancelReason_Id NULL = new PaymentCancelReason_Id("");

	public PaymentCancelReason_Id(String value) {
		super(value);
	}

	public PaymentCancelReason_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "PAY_CAN_RSN_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<PaymentCancelReason> getEntityInterface() {
		return PaymentCancelReason.class;
	}
}
