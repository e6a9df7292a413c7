/*
 * Stand-in for the host framework: turns column values into the entities' Java types and back
 * (Date, DateTime, Time, Bool as 'Y'/'N', Money, BigInteger, BigDecimal, lookups, keys).
 */
package com.norritec.base.support.persistence;

import java.math.BigInteger;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.IntegerId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.support.persistence.query.SqlValues;

final class Values {

	private Values() {
	}

	/** A column value in the given type; a lookup column without a code (blank or null) gives the blank value. */
	static Object fromDb(Object raw, Class<?> type) {
		if (type != null && type != Lookup.class && Lookup.class.isAssignableFrom(type) && (raw == null || raw.toString().trim().isEmpty())) {
			return LookupHelper.getLookupInstance(type, " ");
		}
		if (raw == null || type == null || type == Object.class) {
			return raw == null && type != null && type.isPrimitive() ? primitiveZero(type) : raw;
		}
		if (type.isInstance(raw)) {
			return raw;
		}
		if (type == String.class) {
			return raw.toString();
		}
		if (type == Date.class) {
			return new Date(localDate(raw));
		}
		if (type == DateTime.class) {
			return new DateTime(localDateTime(raw));
		}
		if (type == Time.class) {
			if (raw instanceof java.sql.Time) {
				return new Time(((java.sql.Time) raw).toLocalTime());
			}
			return new Time(localDateTime(raw).toLocalTime());
		}
		if (type == Bool.class) {
			return Bool.valueOf(isYes(raw));
		}
		if (type == Boolean.class || type == boolean.class) {
			return isYes(raw);
		}
		if (type == BigInteger.class) {
			return decimal(raw).toBigInteger();
		}
		if (type == java.math.BigDecimal.class) {
			return decimal(raw);
		}
		if (type == com.ibm.icu.math.BigDecimal.class) {
			return new com.ibm.icu.math.BigDecimal(decimal(raw));
		}
		if (type == Money.class) {
			return new Money(decimal(raw));
		}
		if (type == long.class || type == Long.class) {
			return decimal(raw).longValue();
		}
		if (type == int.class || type == Integer.class) {
			return decimal(raw).intValue();
		}
		if (type == double.class || type == Double.class) {
			return decimal(raw).doubleValue();
		}
		if (Lookup.class.isAssignableFrom(type) && type != Lookup.class) {
			return LookupHelper.getLookupInstance(type, raw.toString());
		}
		return raw;
	}

	private static Object primitiveZero(Class<?> type) {
		if (type == boolean.class) {
			return false;
		}
		if (type == long.class) {
			return 0L;
		}
		if (type == int.class) {
			return 0;
		}
		return 0d;
	}

	private static boolean isYes(Object raw) {
		if (raw instanceof Boolean) {
			return (Boolean) raw;
		}
		String text = raw.toString().trim();
		return "Y".equalsIgnoreCase(text) || "TRUE".equalsIgnoreCase(text) || "1".equals(text);
	}

	private static java.math.BigDecimal decimal(Object raw) {
		if (raw instanceof java.math.BigDecimal) {
			return (java.math.BigDecimal) SqlValues.plainNumber(raw);
		}
		if (raw instanceof com.ibm.icu.math.BigDecimal) {
			return ((com.ibm.icu.math.BigDecimal) raw).toBigDecimal();
		}
		if (raw instanceof BigInteger) {
			return new java.math.BigDecimal((BigInteger) raw);
		}
		return new java.math.BigDecimal(raw.toString().trim());
	}

	private static LocalDate localDate(Object raw) {
		if (raw instanceof java.sql.Date) {
			return ((java.sql.Date) raw).toLocalDate();
		}
		if (raw instanceof Timestamp) {
			return ((Timestamp) raw).toLocalDateTime().toLocalDate();
		}
		if (raw instanceof LocalDate) {
			return (LocalDate) raw;
		}
		if (raw instanceof LocalDateTime) {
			return ((LocalDateTime) raw).toLocalDate();
		}
		if (raw instanceof DateTime) {
			return ((DateTime) raw).toLocalDateTime().toLocalDate();
		}
		String text = raw.toString().trim();
		return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
	}

	private static LocalDateTime localDateTime(Object raw) {
		if (raw instanceof Timestamp) {
			return ((Timestamp) raw).toLocalDateTime();
		}
		if (raw instanceof LocalDateTime) {
			return (LocalDateTime) raw;
		}
		if (raw instanceof java.sql.Date || raw instanceof LocalDate || raw instanceof Date) {
			return (raw instanceof Date ? ((Date) raw).toLocalDate() : localDate(raw)).atStartOfDay();
		}
		String text = raw.toString().trim().replace('T', ' ');
		return text.length() <= 10 ? LocalDate.parse(text).atStartOfDay() : Timestamp.valueOf(text).toLocalDateTime();
	}

	/** A Java value as a JDBC parameter. */
	static Object toDb(Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof Date) {
			return java.sql.Date.valueOf(((Date) value).toLocalDate());
		}
		if (value instanceof DateTime) {
			return Timestamp.valueOf(((DateTime) value).toLocalDateTime());
		}
		if (value instanceof Time) {
			LocalTime time = ((Time) value).toLocalTime();
			return java.sql.Time.valueOf(time);
		}
		if (value instanceof Bool) {
			return ((Bool) value).isTrue() ? "Y" : "N";
		}
		if (value instanceof Boolean) {
			return ((Boolean) value) ? "Y" : "N";
		}
		if (value instanceof Money) {
			return decimal(((Money) value).getAmount());
		}
		if (value instanceof com.ibm.icu.math.BigDecimal) {
			return ((com.ibm.icu.math.BigDecimal) value).toBigDecimal();
		}
		if (value instanceof BigInteger) {
			return new java.math.BigDecimal((BigInteger) value);
		}
		if (value instanceof Lookup) {
			return ((Lookup) value).trimmedValue();
		}
		if (value instanceof StringId) {
			return SqlValues.toJdbc(value);
		}
		if (value instanceof IntegerId) {
			return toDb(((IntegerId<?>) value).getIdValue());
		}
		return value;
	}

	/** True when the value is null or blank text. */
	static boolean isBlank(Object value) {
		return value == null || value.toString().trim().isEmpty();
	}
}
