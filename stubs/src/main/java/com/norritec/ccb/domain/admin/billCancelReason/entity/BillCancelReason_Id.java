/*
 * Stand-in for the host framework: key of a bill cancel reason (CI_BILL_CAN_RSN.BILL_CAN_RSN_CD).
 */
package com.norritec.ccb.domain.admin.billCancelReason.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class BillCancelReason_Id extends StringId<BillCancelReason> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final BillCancelReason_Id NULL = new BillCancelReason_Id("");

	public BillCancelReason_Id(String value) {
		super(value);
	}

	public BillCancelReason_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "BILL_CAN_RSN_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<BillCancelReason> getEntityInterface() {
		return BillCancelReason.class;
	}
}
