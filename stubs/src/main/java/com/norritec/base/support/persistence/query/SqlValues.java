/*
 * Stand-in for the host framework: converts the host's values to JDBC parameters and JDBC column
 * values back to the host's datatypes (Date, DateTime, Money, Bool, lookups, ids, BigDecimal).
 */
package com.norritec.base.support.persistence.query;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.util.Collections;
import java.util.Map;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.IntegerId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.support.persistence.EntityMetadata;

public final class SqlValues {

	private SqlValues() {
	}

	/** A host value as a JDBC parameter. */
	public static Object toJdbc(Object value) {
		if (value == null || value instanceof String || value instanceof java.math.BigDecimal
				|| value instanceof Integer || value instanceof Long) {
			return value;
		}
		if (value instanceof StringId) {
			// An id compares with the stored key as the host's database compares padded keys: trailing
			// blanks aside, and an id of blanks (or the NULL value "") is the host's blank (H2 in Oracle
			// mode reads '' as NULL).
			String v = ((StringId<?>) value).getIdValue();
			return v == null ? null : v.isBlank() ? " " : v.replaceFirst(" +$", "");
		}
		if (value instanceof IntegerId) {
			BigInteger v = ((IntegerId<?>) value).getIdValue();
			return v == null ? null : new java.math.BigDecimal(v);
		}
		if (value instanceof EntityId) {
			Map<String, Object> key = keyValues((EntityId<?>) value);
			if (key.size() != 1) {
				throw new IllegalArgumentException("A key of " + key.size() + " columns cannot be one parameter: " + value);
			}
			return toJdbc(key.values().iterator().next());
		}
		if (value instanceof Lookup) {
			return ((Lookup) value).trimmedValue();
		}
		if (value instanceof Bool) {
			return ((Bool) value).toDatabaseValue();
		}
		if (value instanceof DateTime) {
			return Timestamp.valueOf(((DateTime) value).toLocalDateTime());
		}
		if (value instanceof Date) {
			return java.sql.Date.valueOf(((Date) value).toLocalDate());
		}
		if (value instanceof Time) {
			return java.sql.Time.valueOf(((Time) value).toLocalTime());
		}
		if (value instanceof Money) {
			return ((Money) value).getAmount().toBigDecimal();
		}
		if (value instanceof com.ibm.icu.math.BigDecimal) {
			return ((com.ibm.icu.math.BigDecimal) value).toBigDecimal();
		}
		if (value instanceof BigInteger) {
			return new java.math.BigDecimal((BigInteger) value);
		}
		if (value instanceof Number || value instanceof Boolean || value instanceof java.util.Date) {
			return value;
		}
		Id id = idOfEntity(value);
		if (id != null) {
			return toJdbc(id);
		}
		return value.toString();
	}

	/** The key column values of an id (column name -> value). */
	public static Map<String, Object> keyValues(EntityId<?> id) {
		if (id instanceof StringId) {
			return Collections.<String, Object>singletonMap(((StringId<?>) id).getFieldName().trim(), ((StringId<?>) id).getIdValue());
		}
		if (id instanceof IntegerId) {
			return Collections.<String, Object>singletonMap(((IntegerId<?>) id).getFieldName().trim(), ((IntegerId<?>) id).getIdValue());
		}
		return OqlQuery.metadata.of(id.getEntityInterface()).keyValues(id);
	}

	/** The id of an entity (its getId()), or null when the object is not an entity. */
	public static Id idOfEntity(Object entity) {
		if (entity == null) {
			return null;
		}
		if (entity instanceof Id) {
			return (Id) entity;
		}
		try {
			Method getId = entity.getClass().getMethod("getId");
			Object id = getId.invoke(entity);
			return id instanceof Id ? (Id) id : null;
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	/** A number of a column without precision (NUMBER, DECFLOAT in H2) as the host's database gives it: 800, not 8E+2. */
	public static Object plainNumber(Object value) {
		return value instanceof java.math.BigDecimal && ((java.math.BigDecimal) value).scale() < 0 ? ((java.math.BigDecimal) value).setScale(0) : value;
	}

	/** A JDBC column value in the host's natural type: String, icu BigDecimal, Date or DateTime. */
	public static Object fromJdbc(Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof java.math.BigDecimal) {
			return new com.ibm.icu.math.BigDecimal((java.math.BigDecimal) value);
		}
		if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
			return new com.ibm.icu.math.BigDecimal(((Number) value).longValue());
		}
		if (value instanceof BigInteger) {
			return new com.ibm.icu.math.BigDecimal((BigInteger) value);
		}
		if (value instanceof Double || value instanceof Float) {
			return new com.ibm.icu.math.BigDecimal(value.toString());
		}
		if (value instanceof Timestamp) {
			return new DateTime(((Timestamp) value).toLocalDateTime());
		}
		if (value instanceof LocalDateTime) {
			return new DateTime((LocalDateTime) value);
		}
		if (value instanceof OffsetDateTime) {
			return new DateTime(((OffsetDateTime) value).toLocalDateTime());
		}
		if (value instanceof java.sql.Date) {
			return new Date(((java.sql.Date) value).toLocalDate());
		}
		if (value instanceof LocalDate) {
			return new Date((LocalDate) value);
		}
		if (value instanceof java.sql.Time) {
			return new Time(((java.sql.Time) value).toLocalTime());
		}
		if (value instanceof LocalTime) {
			return new Time((LocalTime) value);
		}
		if (value instanceof Clob) {
			try {
				Clob clob = (Clob) value;
				return clob.getSubString(1, (int) clob.length());
			} catch (SQLException e) {
				throw new IllegalStateException(e);
			}
		}
		return value;
	}

	public static String toString(Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof StringId) {
			return ((StringId<?>) value).getIdValue();
		}
		if (value instanceof IntegerId) {
			return String.valueOf(((IntegerId<?>) value).getIdValue());
		}
		if (value instanceof Lookup) {
			return ((Lookup) value).trimmedValue();
		}
		if (value instanceof Bool) {
			return ((Bool) value).toDatabaseValue();
		}
		if (value instanceof com.ibm.icu.math.BigDecimal) {
			return ((com.ibm.icu.math.BigDecimal) value).toString();
		}
		if (value instanceof Money) {
			return ((Money) value).getAmount().toString();
		}
		return value.toString();
	}

	public static com.ibm.icu.math.BigDecimal toBigDecimal(Object value) {
		if (value == null || value instanceof com.ibm.icu.math.BigDecimal) {
			return (com.ibm.icu.math.BigDecimal) value;
		}
		if (value instanceof Money) {
			return ((Money) value).getAmount();
		}
		if (value instanceof java.math.BigDecimal) {
			return new com.ibm.icu.math.BigDecimal((java.math.BigDecimal) value);
		}
		if (value instanceof BigInteger) {
			return new com.ibm.icu.math.BigDecimal((BigInteger) value);
		}
		String text = toString(value).trim();
		return text.isEmpty() ? null : new com.ibm.icu.math.BigDecimal(text);
	}

	public static BigInteger toBigInteger(Object value) {
		if (value == null || value instanceof BigInteger) {
			return (BigInteger) value;
		}
		if (value instanceof IntegerId) {
			return ((IntegerId<?>) value).getIdValue();
		}
		com.ibm.icu.math.BigDecimal d = toBigDecimal(value);
		return d == null ? null : d.toBigInteger();
	}

	public static Money toMoney(Object value) {
		if (value == null || value instanceof Money) {
			return (Money) value;
		}
		com.ibm.icu.math.BigDecimal d = toBigDecimal(value);
		return d == null ? null : new Money(d);
	}

	public static Date toDate(Object value) {
		if (value == null || value instanceof Date) {
			return (Date) value;
		}
		if (value instanceof DateTime) {
			return ((DateTime) value).getDate();
		}
		Object natural = fromJdbc(value);
		if (natural != value) {
			return toDate(natural);
		}
		String text = value.toString().trim();
		if (text.isEmpty()) {
			return null;
		}
		return new Date(LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text));
	}

	public static DateTime toDateTime(Object value) {
		if (value == null || value instanceof DateTime) {
			return (DateTime) value;
		}
		if (value instanceof Date) {
			return new DateTime(((Date) value).toLocalDate().atStartOfDay());
		}
		Object natural = fromJdbc(value);
		if (natural != value) {
			return toDateTime(natural);
		}
		String text = value.toString().trim();
		if (text.isEmpty()) {
			return null;
		}
		return new DateTime(Timestamp.valueOf(text.length() == 10 ? text + " 00:00:00" : text).toLocalDateTime());
	}

	public static Bool toBool(Object value) {
		if (value == null || value instanceof Bool) {
			return (Bool) value;
		}
		if (value instanceof Boolean) {
			return Bool.valueOf((Boolean) value);
		}
		return Bool.valueOf("Y".equalsIgnoreCase(toString(value).trim()));
	}

	public static <L> L toLookup(Object value, Class<L> lookupClass) {
		if (value == null || lookupClass.isInstance(value)) {
			return lookupClass.cast(value);
		}
		return LookupHelper.getLookupInstance(lookupClass, toString(value));
	}

	/** The id of an entity interface from a one-column key value (or the value when it is an id already). */
	public static Id toId(Object value, Class<?> entityInterface) {
		if (value == null || value instanceof Id) {
			return (Id) value;
		}
		Id ofEntity = idOfEntity(value);
		if (ofEntity != null) {
			return ofEntity;
		}
		EntityMetadata metadata = OqlQuery.metadata.of(entityInterface);
		String column = metadata.keyColumns().get(0);
		return metadata.newId(Collections.singletonMap(column, metadata.keyValueFromDb(column, toJdbc(value))));
	}

	/** The entity of an id, or the value when it is an entity already. */
	public static Object toEntity(Object value, Class<?> entityInterface) {
		if (value == null || entityInterface.isInstance(value)) {
			return value;
		}
		Id id = toId(value, entityInterface);
		return id instanceof EntityId ? ((EntityId<?>) id).getEntity() : null;
	}
}
