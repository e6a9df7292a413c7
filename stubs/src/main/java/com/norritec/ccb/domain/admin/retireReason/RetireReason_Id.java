/*
 * Stand-in for the host framework: key of a retire reason (CI_RETIRE_RSN.RETIRE_RSN_CD).
 */
package com.norritec.ccb.domain.admin.retireReason;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class RetireReason_Id extends StringId<RetireReason> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final RetireReason_Id NULL = new RetireReason_Id("");

	public RetireReason_Id(String value) {
		super(value);
	}

	public RetireReason_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "RETIRE_RSN_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<RetireReason> getEntityInterface() {
		return RetireReason.class;
	}
}
