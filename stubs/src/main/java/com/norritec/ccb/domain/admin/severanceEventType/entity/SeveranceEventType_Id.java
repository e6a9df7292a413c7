/*
 * Stand-in for the host framework: key of a severance event type (CI_SEV_EVT_TYPE.SEV_EVT_TYPE_CD).
 */
package com.norritec.ccb.domain.admin.severanceEventType.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class SeveranceEventType_Id extends StringId<SeveranceEventType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final SeveranceEventType_Id NULL = new SeveranceEventType_Id("");

	public SeveranceEventType_Id(String value) {
		super(value);
	}

	public SeveranceEventType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "SEV_EVT_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<SeveranceEventType> getEntityInterface() {
		return SeveranceEventType.class;
	}
}
