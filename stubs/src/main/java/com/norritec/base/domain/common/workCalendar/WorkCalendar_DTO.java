/*
 * Stand-in for the host framework: the values of a work calendar, kept by property name.
 */
package com.norritec.base.domain.common.workCalendar;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class WorkCalendar_DTO extends AbstractDataTransferObject<WorkCalendar> {

	public WorkCalendar_Id getId() {
		return (WorkCalendar_Id) getAbstractId();
	}
}
