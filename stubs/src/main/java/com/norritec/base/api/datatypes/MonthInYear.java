/*
 * Stand-in for the host framework: a month of a given year.
 */
package com.norritec.base.api.datatypes;

public final class MonthInYear {

	private final int month;
	private final int year;

	MonthInYear(int month, int year) {
		this.month = month;
		this.year = year;
	}

	public Month getMonthValue() {
		return Month.of(month, year);
	}
}
