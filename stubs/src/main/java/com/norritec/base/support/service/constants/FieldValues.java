/*
 * Stand-in for the host framework: how a page field's value turns into the type a field
 * constant names (the host's pages carry values as text; the code puts typed values; an entity is
 * its id).
 */
package com.norritec.base.support.service.constants;

import java.math.BigDecimal;
import java.math.BigInteger;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Time;

public final class FieldValues {

	private FieldValues() {
	}

	/** The text of a value as a page shows it. */
	public static String text(Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof Id) {
			return ((Id) value).isNull() ? "" : String.valueOf(idValue((Id) value));
		}
		if (value instanceof BusinessEntity) {
			return text(((BusinessEntity<?>) value).getId());
		}
		if (value instanceof Lookup) {
			return ((Lookup) value).value();
		}
		if (value instanceof Bool) {
			return ((Bool) value).isTrue() ? "Y" : "N";
		}
		if (value instanceof Money) {
			return ((Money) value).getAmount().toString();
		}
		return value.toString();
	}

	/** The key value of an id (its text, its number, or the joined parts of a composite key). */
	public static Object idValue(Id id) {
		try {
			return id.getClass().getMethod("getIdValue").invoke(id);
		} catch (ReflectiveOperationException e) {
			return id.toString();
		}
	}

	public static Object convert(Object value, Class<?> type) {
		if (value == null || type.isInstance(value)) {
			return value;
		}
		if (type == String.class) {
			return text(value);
		}
		String text = text(value).trim();
		if (text.isEmpty()) {
			return null;
		}
		if (type == com.ibm.icu.math.BigDecimal.class) {
			return value instanceof Money ? ((Money) value).getAmount() : new com.ibm.icu.math.BigDecimal(text);
		}
		if (type == BigDecimal.class) {
			return new BigDecimal(text);
		}
		if (type == BigInteger.class) {
			return new BigDecimal(text).toBigIntegerExact();
		}
		if (type == Money.class) {
			return new Money(text);
		}
		if (type == Bool.class) {
			return Bool.valueOf(text);
		}
		if (type == Date.class) {
			return value instanceof DateTime ? ((DateTime) value).getDate() : Date.fromString(text.length() > 10 ? text.substring(0, 10) : text);
		}
		if (type == DateTime.class) {
			return value instanceof Date ? ((Date) value).startOfDay() : text.length() <= 10 ? Date.fromString(text).startOfDay() : DateTime.fromIso(text);
		}
		if (type == Time.class) {
			String[] parts = text.split("[:.]");
			return new Time(Integer.parseInt(parts[0]), parts.length > 1 ? Integer.parseInt(parts[1]) : 0, parts.length > 2 ? Integer.parseInt(parts[2]) : 0);
		}
		throw new IllegalArgumentException("A page field of type " + type.getSimpleName() + " cannot hold \"" + text + "\"");
	}
}
