/*
 * Stand-in for the host framework: the values of a calendar holiday, kept by property name.
 */
package com.norritec.base.domain.common.workCalendar;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CalendarHoliday_DTO extends AbstractDataTransferObject<CalendarHoliday> {

	public CalendarHoliday_Id getId() {
		return (CalendarHoliday_Id) getAbstractId();
	}
}
