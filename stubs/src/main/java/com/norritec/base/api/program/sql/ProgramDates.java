/*
 * Stand-in for the host framework: how program fields hold dates (YYYY-MM-DD) and date-times
 * (YYYY-MM-DD-HH.MM.SS.FFFFFF), and their JDBC values.
 */
package com.norritec.base.api.program.sql;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;

public final class ProgramDates {

	private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd-HH.mm.ss.SSSSSS");

	private ProgramDates() {
	}

	/** A date or date-time text as java.sql.Date / Timestamp. */
	public static Object parse(String text) {
		String value = text.trim();
		if (value.length() <= 10) {
			return java.sql.Date.valueOf(LocalDate.parse(value));
		}
		String digits = value.replaceAll("[^0-9]", "");
		while (digits.length() < 20) {
			digits = digits + "0";
		}
		LocalDateTime time = LocalDateTime.of(Integer.parseInt(digits.substring(0, 4)), Integer.parseInt(digits.substring(4, 6)),
				Integer.parseInt(digits.substring(6, 8)), Integer.parseInt(digits.substring(8, 10)),
				Integer.parseInt(digits.substring(10, 12)), Integer.parseInt(digits.substring(12, 14)),
				Integer.parseInt(digits.substring(14, 20)) * 1000);
		return Timestamp.valueOf(time);
	}

	public static String format(Object value, ExtendedStringFieldType type) {
		LocalDateTime time;
		if (value instanceof Timestamp) {
			time = ((Timestamp) value).toLocalDateTime();
		} else if (value instanceof java.sql.Date) {
			time = ((java.sql.Date) value).toLocalDate().atStartOfDay();
		} else if (value instanceof LocalDate) {
			time = ((LocalDate) value).atStartOfDay();
		} else if (value instanceof LocalDateTime) {
			time = (LocalDateTime) value;
		} else {
			time = LocalDateTime.parse(value.toString().substring(0, 19));
		}
		if (type == ExtendedStringFieldType.DATE) {
			return time.toLocalDate().toString();
		}
		return DATE_TIME.format(time);
	}
}
