/*
 * Stand-in for the host framework: key of a field activity cancel reason (CI_FA_CAN_RSN.FA_CAN_RSN_CD).
 */
package com.norritec.ccb.domain.admin.fieldActivityCancelReason.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class FieldActivityCancelReason_Id extends StringId<FieldActivityCancelReason> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final FieldActivityCancelReason_Id NULL = new FieldActivityCancelReason_Id("");

	public FieldActivityCancelReason_Id(String value) {
		super(value);
	}

	public FieldActivityCancelReason_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "FA_CAN_RSN_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<FieldActivityCancelReason> getEntityInterface() {
		return FieldActivityCancelReason.class;
	}
}
