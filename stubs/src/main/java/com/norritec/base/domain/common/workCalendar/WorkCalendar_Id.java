/*
 * Stand-in for the host framework: key of a work calendar (CI_CAL_WORK.WORK_CALENDAR_CD).
 */
package com.norritec.base.domain.common.workCalendar;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class WorkCalendar_Id extends StringId<WorkCalendar> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final WorkCalendar_Id NULL = new WorkCalendar_Id("");

	public WorkCalendar_Id(String value) {
		super(value);
	}

	public WorkCalendar_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "WORK_CALENDAR_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<WorkCalendar> getEntityInterface() {
		return WorkCalendar.class;
	}
}
