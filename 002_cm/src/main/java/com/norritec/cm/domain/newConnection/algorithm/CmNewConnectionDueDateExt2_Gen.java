/*
 * Gives typed access to four soft parameters of a case algorithm: index 0 is loaded as a work
 * calendar entity, and indexes 1 to 3 are required strings. validateParameterTypes calls all four
 * getters in index order, so every parameter gets checked.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.workCalendar.WorkCalendar;
import com.norritec.base.domain.common.workCalendar.WorkCalendar_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmNewConnectionDueDateExt2_Gen extends
		AbstractAlgorithmComponent implements CmNewConnectionDueDateExt2 {

	/**
	 * Work Calendar
	 */
	public final WorkCalendar getWorkCalendarValue() {

		// The id built from parameter 0 is loaded and passed to validateSoftEntityExists with
		// index 0 before the entity is returned.
		String idValue = this.getSoftParameter(0);
		WorkCalendar_Id id = new WorkCalendar_Id(idValue);
		WorkCalendar WorkCalendarValue = (WorkCalendar) id.getEntity();

		validateSoftEntityExists("WorkCalendarValue",
				0, (EntityId) id, WorkCalendarValue);

		return WorkCalendarValue;
	}

	/**
	 * Extend Days of HT Account
	 */
	public final String getExtendDaysOfHT() {

		String result = this.getSoftParameter(1);

		// A missing value is reported as required under its name and index. The HT and LT
		// extension days are kept as strings here, not parsed.
		if (result == null) {
			reportRequiredParameter("extendDaysOfHT", 1);
		}

		return result;
	}

	/**
	 * Extend Days of LT Account
	 */
	public final String getExtendDaysOfLT() {

		String result = this.getSoftParameter(2);

		if (result == null) {
			reportRequiredParameter("extendDaysOfLT", 2);
		}

		return result;
	}

	/**
	 * CaseChar
	 */
	public final String getCaseChar() {

		String result = this.getSoftParameter(3);

		if (result == null) {
			reportRequiredParameter("caseChar", 3);
		}

		return result;
	}
	
	protected final void validateParameterTypes() {
		this.getWorkCalendarValue();
		this.getExtendDaysOfHT();
		this.getExtendDaysOfLT();
		this.getCaseChar();
	}
}
