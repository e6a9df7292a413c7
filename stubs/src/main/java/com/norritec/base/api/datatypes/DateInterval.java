/*
 * Stand-in for the host framework: the span between two dates or date-times.
 */
package com.norritec.base.api.datatypes;

import java.time.Period;

public class DateInterval {

	private final long totalMilliseconds;
	private final Period period;

	DateInterval(java.time.LocalDateTime from, java.time.LocalDateTime to) {
		this.totalMilliseconds = java.time.Duration.between(from, to).toMillis();
		this.period = Period.between(from.toLocalDate(), to.toLocalDate());
	}

	public long getTotalDays() {
		return totalMilliseconds / 86_400_000L;
	}

	/** The days part of the years-months-days span. */
	public Long getDays() {
		return Long.valueOf(period.getDays());
	}

	public Long getTotalMonths() {
		return Long.valueOf(period.toTotalMonths());
	}

	public long getYears() {
		return period.getYears();
	}

	public long getTotalMilliseconds() {
		return totalMilliseconds;
	}

	@Override
	public String toString() {
		return period.toString();
	}
}
