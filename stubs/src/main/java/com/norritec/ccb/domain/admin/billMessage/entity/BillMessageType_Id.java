/*
 * Stand-in for the host framework: key of a bill message type (CI_BILL_MSG.BILL_MSG_CD).
 */
package com.norritec.ccb.domain.admin.billMessage.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class BillMessageType_Id extends StringId<BillMessageType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final BillMessageType_Id NULL = new BillMessageType_Id("");

	public BillMessageType_Id(String value) {
		super(value);
	}

	public BillMessageType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "BILL_MSG_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<BillMessageType> getEntityInterface() {
		return BillMessageType.class;
	}
}
