/*
 * Stand-in for the host framework: a calendar date. Printed as yyyy-MM-dd.
 */
package com.norritec.base.api.datatypes;

import java.io.Serializable;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

public class Date implements Comparable<Date>, Serializable {

	private static final long serialVersionUID = 1L;

	public static final Date MIN = new Date(1, 1, 1);
	public static final Date MAX = new Date(9999, 12, 31);

	private final LocalDate value;

	public Date(int year, int month, int day) {
		value = LocalDate.of(year, month, day);
	}

	public Date(int year, Month month, int day) {
		this(year, month.getMonthNumber(), day);
	}

	public Date(LocalDate value) {
		this.value = value;
	}

	public LocalDate toLocalDate() {
		return value;
	}

	/** Parses yyyy-MM-dd. */
	public static Date fromString(String text) {
		return new Date(LocalDate.parse(text.trim().substring(0, 10)));
	}

	public static Date fromString(String text, DateFormat format) throws DateFormatParseException {
		return format.parseDate(text);
	}

	public static boolean isValidDateString(String text, DateFormat format) {
		try {
			format.parseDate(text);
			return true;
		} catch (DateFormatParseException e) {
			return false;
		}
	}

	public int getYear() {
		return value.getYear();
	}

	public int getMonth() {
		return value.getMonthValue();
	}

	public int getDay() {
		return value.getDayOfMonth();
	}

	public Month getMonthValue() {
		return Month.of(value.getMonthValue(), value.getYear());
	}

	public MonthInYear monthInYear() {
		return new MonthInYear(value.getMonthValue(), value.getYear());
	}

	public DayOfWeek getDayOfWeek() {
		return value.getDayOfWeek();
	}

	public boolean isLeapYear() {
		return value.isLeapYear();
	}

	public Date addDays(int days) {
		return new Date(value.plusDays(days));
	}

	public Date addMonths(int months) {
		return new Date(value.plusMonths(months));
	}

	public Date addYears(int years) {
		return new Date(value.plusYears(years));
	}

	/** The day that holds this date's start moved by the interval (its start less 1 ms is the day before). */
	public Date add(TimeInterval interval) {
		return new Date(value.atStartOfDay().plus(interval.getTotalMilliseconds(), ChronoUnit.MILLIS).toLocalDate());
	}

	public Date subtract(TimeInterval interval) {
		return new Date(value.atStartOfDay().minus(interval.getTotalMilliseconds(), ChronoUnit.MILLIS).toLocalDate());
	}

	/** From the other date to this one: positive when this date is later. */
	public DateInterval difference(Date other) {
		return new DateInterval(other.value.atStartOfDay(), value.atStartOfDay());
	}

	/** As difference, counting both ends. */
	public DateInterval differenceInclusive(Date other) {
		long days = ChronoUnit.DAYS.between(other.value, value);
		return days >= 0 ? new DateInterval(other.value.atStartOfDay(), value.plusDays(1).atStartOfDay())
				: new DateInterval(other.value.plusDays(1).atStartOfDay(), value.atStartOfDay());
	}

	public DateTime startOfDay() {
		return new DateTime(this, new Time(0, 0, 0));
	}

	public DateTime endOfDay() {
		return new DateTime(this, new Time(23, 59, 59));
	}

	public boolean isAfter(Date other) {
		return compareTo(other) > 0;
	}

	public boolean isBefore(Date other) {
		return compareTo(other) < 0;
	}

	public boolean isSameOrAfter(Date other) {
		return compareTo(other) >= 0;
	}

	public boolean isSameOrBefore(Date other) {
		return compareTo(other) <= 0;
	}

	@Override
	public int compareTo(Date other) {
		return Integer.signum(value.compareTo(other.value));
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Date && ((Date) other).value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	public String toLocalizedString() {
		return toString();
	}

	/** This value in the format's pattern. */
	public String toString(DateFormat format) {
		return format.format(this);
	}

	@Override
	public String toString() {
		return value.toString();
	}
}
