/*
 * Stand-in for the host framework: a time of day. Printed as HH.mm.ss.
 */
package com.norritec.base.api.datatypes;

import java.io.Serializable;
import java.time.LocalTime;

public class Time implements Comparable<Time>, Serializable {

	private static final long serialVersionUID = 1L;

	public static final Time MIN = new Time(0, 0, 0);

	private final LocalTime value;

	public Time(int hours, int minutes, int seconds) {
		value = LocalTime.of(hours, minutes, seconds);
	}

	public Time(LocalTime value) {
		this.value = value;
	}

	public LocalTime toLocalTime() {
		return value;
	}

	public int getHours() {
		return value.getHour();
	}

	public int getMinutes() {
		return value.getMinute();
	}

	public Integer getSeconds() {
		return Integer.valueOf(value.getSecond());
	}

	@Override
	public int compareTo(Time other) {
		return value.compareTo(other.value);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Time && ((Time) other).value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		return String.format("%02d.%02d.%02d", value.getHour(), value.getMinute(), value.getSecond());
	}
}
