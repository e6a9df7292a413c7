/*
 * Stand-in for the host framework: a span of time in days.
 */
package com.norritec.base.api.datatypes;

public class TimeSpan {

	private final long days;

	public TimeSpan(long days) {
		this.days = days;
	}

	public long getDays() {
		return days;
	}
}
