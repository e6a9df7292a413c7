/*
 * Stand-in for the host framework: key of a time of use (CI_TOU.TOU_CD).
 */
package com.norritec.ccb.domain.admin.timeOfUse.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class TimeOfUse_Id extends StringId<TimeOfUse> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final TimeOfUse_Id NULL = new TimeOfUse_Id("");

	public TimeOfUse_Id(String value) {
		super(value);
	}

	public TimeOfUse_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "TOU_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<TimeOfUse> getEntityInterface() {
		return TimeOfUse.class;
	}
}
