/*
 * Stand-in for the host framework: a date pattern in java.text.SimpleDateFormat's letters.
 */
package com.norritec.base.api.datatypes;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateFormat {

	private final String pattern;

	public DateFormat(String pattern) {
		this.pattern = pattern;
	}

	public String getPattern() {
		return pattern;
	}

	private Calendar parse(String text) throws DateFormatParseException {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
		format.setLenient(false);
		ParsePosition position = new ParsePosition(0);
		java.util.Date parsed = text == null ? null : format.parse(text.trim(), position);
		if (parsed == null || position.getIndex() != text.trim().length()) {
			throw new DateFormatParseException("'" + text + "' does not match the format " + pattern);
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(parsed);
		return calendar;
	}

	public Date parseDate(String text) throws DateFormatParseException {
		Calendar c = parse(text);
		return new Date(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
	}

	public DateTime parseDateTime(String text) throws DateFormatParseException {
		Calendar c = parse(text);
		return new DateTime(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
				c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
	}

	public String format(Date date) {
		return format(date.toLocalDate().atStartOfDay());
	}

	public String format(DateTime dateTime) {
		return format(dateTime.toLocalDateTime());
	}

	private String format(java.time.LocalDateTime value) {
		return new SimpleDateFormat(pattern, Locale.ENGLISH)
				.format(java.util.Date.from(value.atZone(java.time.ZoneId.systemDefault()).toInstant()));
	}
}
