/*
 * Stand-in for the host framework: the holidays of a work calendar (rows of CI_CAL_HOL with its
 * key).
 */
package com.norritec.base.domain.common.workCalendar;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;

public interface WorkCalendarHolidays extends SimpleEntityList<CalendarHoliday> {

	public WorkCalendar getOwner();

	public CalendarHoliday_DTO newChildDTO();

	/** Inserts the child of this work calendar and holiday date from the DTO values. */
	public default CalendarHoliday add(CalendarHoliday_DTO child, Date holidayDate) {
		child.setId(new CalendarHoliday_Id(getOwner().getId(), holidayDate));
		CalendarHoliday added = child.newEntity();
		add(added);
		return added;
	}
}
