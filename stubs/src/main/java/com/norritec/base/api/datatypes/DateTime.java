/*
 * Stand-in for the host framework: a date and time of day, to the second. Printed as
 * yyyy-MM-dd-HH.mm.ss.
 */
package com.norritec.base.api.datatypes;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

public class DateTime implements Comparable<DateTime>, Serializable {

	private static final long serialVersionUID = 1L;

	private final LocalDateTime value;

	public DateTime(Date date, Time time) {
		value = LocalDateTime.of(date.toLocalDate(), time.toLocalTime());
	}

	public DateTime(int year, int month, int day, int hours, int minutes, int seconds) {
		value = LocalDateTime.of(year, month, day, hours, minutes, seconds);
	}

	/** The start of the day. */
	public DateTime(int year, int month, int day) {
		this(year, month, day, 0, 0, 0);
	}

	public DateTime(LocalDateTime value) {
		this.value = value.truncatedTo(ChronoUnit.SECONDS);
	}

	public LocalDateTime toLocalDateTime() {
		return value;
	}

	/** The machine's clock; the session's system date-time is what the code mostly asks for. */
	public static DateTime getSystemDateTime() {
		return new DateTime(LocalDateTime.now());
	}

	/** Parses yyyy-MM-dd-HH.mm.ss, yyyy-MM-dd HH:mm:ss or yyyy-MM-ddTHH:mm:ss. */
	public static DateTime fromIso(String text) {
		String t = text.trim();
		if (t.length() == 10) {
			return new DateTime(java.time.LocalDate.parse(t).atStartOfDay());
		}
		String date = t.substring(0, 10);
		String time = t.substring(11).replace('.', ':');
		if (time.length() > 8) {
			time = time.substring(0, 8);
		}
		return new DateTime(LocalDateTime.parse(date + "T" + time));
	}

	public static DateTime parseIso(String text) {
		return fromIso(text);
	}

	public static DateTime fromString(String text) {
		return fromIso(text);
	}

	public static DateTime fromString(String text, DateFormat format) throws DateFormatParseException {
		return format.parseDateTime(text);
	}

	public Date getDate() {
		return new Date(value.toLocalDate());
	}

	public Time getTime() {
		return new Time(value.toLocalTime());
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

	public int getHours() {
		return value.getHour();
	}

	public int getMinutes() {
		return value.getMinute();
	}

	public int getSeconds() {
		return value.getSecond();
	}

	public Month getMonthValue() {
		return Month.of(value.getMonthValue(), value.getYear());
	}

	public DateTime addDays(int days) {
		return new DateTime(value.plusDays(days));
	}

	public DateTime addMonths(int months) {
		return new DateTime(value.plusMonths(months));
	}

	public DateTime addYears(int years) {
		return new DateTime(value.plusYears(years));
	}

	public DateTime addSeconds(int seconds) {
		return new DateTime(value.plusSeconds(seconds));
	}

	public DateTime subtract(TimeInterval interval) {
		return new DateTime(value.minus(interval.getTotalMilliseconds(), ChronoUnit.MILLIS));
	}

	public DateTime add(TimeInterval interval) {
		return new DateTime(value.plus(interval.getTotalMilliseconds(), ChronoUnit.MILLIS));
	}

	public DateTime startOfDay() {
		return new DateTime(value.toLocalDate().atStartOfDay());
	}

	public DateTime endOfDay() {
		return new DateTime(value.toLocalDate().atTime(23, 59, 59));
	}

	/** From the other date-time to this one: positive when this one is later. */
	public DateInterval difference(DateTime other) {
		return new DateInterval(other.value, value);
	}

	/** From the start of the other date to this date-time. */
	public DateInterval difference(Date other) {
		return new DateInterval(other.toLocalDate().atStartOfDay(), value);
	}

	public boolean isAfter(DateTime other) {
		return compareTo(other) > 0;
	}

	/** Later than the start of the other date. */
	public boolean isAfter(Date other) {
		return isAfter(other.startOfDay());
	}

	public boolean isBefore(DateTime other) {
		return compareTo(other) < 0;
	}

	public boolean isSameOrBefore(DateTime other) {
		return compareTo(other) <= 0;
	}

	public boolean isSameOrAfter(DateTime other) {
		return compareTo(other) >= 0;
	}

	@Override
	public int compareTo(DateTime other) {
		return Integer.signum(value.compareTo(other.value));
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof DateTime && ((DateTime) other).value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	/** This value in the format's pattern. */
	public String toString(DateFormat format) {
		return format.format(this);
	}

	@Override
	public String toString() {
		return getDate() + "-" + getTime();
	}
}
