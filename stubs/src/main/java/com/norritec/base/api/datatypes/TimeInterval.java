/*
 * Stand-in for the host framework: a fixed span of time.
 */
package com.norritec.base.api.datatypes;

public class TimeInterval extends TimeSpan {

	private final long totalMilliseconds;

	public TimeInterval(long milliseconds) {
		super(milliseconds / 86_400_000L);
		totalMilliseconds = milliseconds;
	}

	public TimeInterval(long weeks, long days, long hours, long minutes, long seconds) {
		this((((weeks * 7 + days) * 24 + hours) * 60 + minutes) * 60_000 + seconds * 1000);
	}

	public long getTotalMilliseconds() {
		return totalMilliseconds;
	}

	public long getTotalDays() {
		return totalMilliseconds / 86_400_000L;
	}
}
