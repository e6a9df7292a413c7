/*
 * Stand-in for the host framework: a span of days, hours, minutes, seconds and milliseconds.
 */
package com.norritec.base.api.datatypes;

public class TimeInterval {

	private final long totalMilliseconds;

	public TimeInterval(long days, long hours, long minutes, long seconds, long milliseconds) {
		totalMilliseconds = (((days * 24 + hours) * 60 + minutes) * 60 + seconds) * 1000 + milliseconds;
	}

	public long getTotalMilliseconds() {
		return totalMilliseconds;
	}

	public long getTotalDays() {
		return totalMilliseconds / 86_400_000L;
	}
}
