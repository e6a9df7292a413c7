/*
 * Stand-in for the host framework: key of a calendar holiday: WORK_CALENDAR_CD, HOLIDAY_DT.
 */
package com.norritec.base.domain.common.workCalendar;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;

public class CalendarHoliday_Id extends EntityCompositeId<CalendarHoliday> {

	private static final long serialVersionUID = 1L;

	public static final CalendarHoliday_Id NULL = new CalendarHoliday_Id(WorkCalendar_Id.NULL, (Date) null);

	private final WorkCalendar_Id workCalendarId;
	private final Date holidayDate;

	public CalendarHoliday_Id(WorkCalendar_Id workCalendarId, Date holidayDate) {
		this.workCalendarId = workCalendarId;
		this.holidayDate = holidayDate;
	}

	public CalendarHoliday_Id(WorkCalendar workCalendar, Date holidayDate) {
		this(workCalendar == null ? null : workCalendar.getId(), holidayDate);
	}

	public CalendarHoliday_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.workCalendarId = new WorkCalendar_Id(valuePairs);
		this.holidayDate = (Date) valuePairs.get("HOLIDAY_DT");
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("WORK_CALENDAR_CD", workCalendarId == null ? null : workCalendarId.getIdValue());
		map.put("HOLIDAY_DT", holidayDate);
		return map;
	}

	public WorkCalendar_Id getWorkCalendarId() {
		return workCalendarId;
	}

	public WorkCalendar getWorkCalendar() {
		return workCalendarId == null ? null : workCalendarId.getEntity();
	}

	public Date getHolidayDate() {
		return holidayDate;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "workCalendar" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "holidayDate" };
	}

	public Class<CalendarHoliday> getEntityInterface() {
		return CalendarHoliday.class;
	}
}
