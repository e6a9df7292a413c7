/*
 * Stand-in for the host framework: the span between two dates or date-times.
 */
package com.norritec.base.api.datatypes;

import java.time.Period;

public class DateInterval extends TimeInterval {

	private final Period period;

	DateInterval(java.time.LocalDateTime from, java.time.LocalDateTime to) {
		super(java.time.Duration.between(from, to).toMillis());
		this.period = Period.between(from.toLocalDate(), to.toLocalDate());
	}

	public Long getTotalMonths() {
		return Long.valueOf(period.toTotalMonths());
	}

	public long getYears() {
		return period.getYears();
	}

	@Override
	public String toString() {
		return period.toString();
	}
}
