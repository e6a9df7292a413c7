/*
 * Stand-in for the host framework: a month of the year.
 */
package com.norritec.base.api.datatypes;

import java.time.format.TextStyle;
import java.util.Locale;

public final class Month {

	public static final Month JANUARY = new Month(1);
	public static final Month FEBRUARY = new Month(2);
	public static final Month MARCH = new Month(3);
	public static final Month APRIL = new Month(4);
	public static final Month MAY = new Month(5);
	public static final Month JUNE = new Month(6);
	public static final Month JULY = new Month(7);
	public static final Month AUGUST = new Month(8);
	public static final Month SEPTEMBER = new Month(9);
	public static final Month OCTOBER = new Month(10);
	public static final Month NOVEMBER = new Month(11);
	public static final Month DECEMBER = new Month(12);

	private static final Month[] ALL = { JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER,
			OCTOBER, NOVEMBER, DECEMBER };

	private final int number;
	private int year;

	private Month(int number) {
		this.number = number;
	}

	static Month of(int number, int year) {
		Month month = new Month(ALL[number - 1].number);
		month.year = year;
		return month;
	}

	public int getMonthNumber() {
		return number;
	}

	/** "JAN", "FEB", ... */
	public String getMonthAbbreviation() {
		return java.time.Month.of(number).getDisplayName(TextStyle.SHORT, Locale.ENGLISH).toUpperCase();
	}

	/** Days of this month in the year of the date it was read from (a leap year for a constant). */
	public int getDaysInMonth() {
		return java.time.Month.of(number).length(year == 0 || java.time.Year.isLeap(year));
	}

	/** Orders months by their number (January first). */
	public int compareTo(Month other) {
		return Integer.compare(getMonthNumber(), other.getMonthNumber());
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Month && ((Month) other).number == number;
	}

	@Override
	public int hashCode() {
		return number;
	}

	@Override
	public String toString() {
		return java.time.Month.of(number).getDisplayName(TextStyle.FULL, Locale.ENGLISH);
	}
}
