/*
 * Stand-in for the host framework: how the runner turns a key=value argument into the value a
 * setter or method takes, and how it prints what comes back. An entity is given by its id (the
 * row is loaded; a composite key as COLUMN=value,COLUMN=value), a DTO by its entity's id, a value
 * holder (X with X_Impl) by the id of the entity it holds; lookups by their code; Bool as Y/N or
 * true/false; dates yyyy-MM-dd; date-times yyyy-MM-dd-HH.mm.ss or ISO; a business object's key as
 * BO_NAME:field=value,field=value; a value holder also as name=value,name=value (each by its
 * setter setName; an entity with a composite key in it as name=COLUMN=value;COLUMN=value); a list of entities or value holders by the columns of their entity's rows,
 * COLUMN=value,COLUMN=value (a calculation header's holder with its lines), another list as value,value, a map as name=value,name=value; a key
 * by its value, a composite key as COLUMN=value,COLUMN=value; a writer by the path of the file it writes anew; a
 * report parameter as CODE=value (a list of them as CODE=value,CODE=value), a report action by its name (SUBMIT).
 */
package com.norritec.base.support.runner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.report.ReportAction;
import com.norritec.base.domain.report.reportDefinition.SimpleReportParameter;
import com.norritec.base.support.persistence.EntityStore;
import com.norritec.ccb.domain.billing.data.BillCalculationLineData;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;

final class RunnerValues {

	private RunnerValues() {
	}

	static Object convert(String text, Class<?> type) throws ReflectiveOperationException {
		if (text == null || "null".equals(text)) {
			return type.isPrimitive() ? convert("0", type) : null;
		}
		String value = text.trim();
		if (type == String.class || type == Object.class) {
			return text;
		}
		if (type == Bool.class) {
			return Bool.valueOf(value);
		}
		if (type == boolean.class || type == Boolean.class) {
			return Bool.valueOf(value).isTrue();
		}
		if (type == int.class || type == Integer.class) {
			return Integer.valueOf(value);
		}
		if (type == long.class || type == Long.class) {
			return Long.valueOf(value);
		}
		if (type == double.class || type == Double.class) {
			return Double.valueOf(value);
		}
		if (type == BigInteger.class) {
			return new BigInteger(value);
		}
		if (type == java.math.BigDecimal.class) {
			return new java.math.BigDecimal(value);
		}
		if (type == com.ibm.icu.math.BigDecimal.class) {
			return new com.ibm.icu.math.BigDecimal(value);
		}
		if (type == Money.class) {
			return new Money(value);
		}
		if (type == Date.class) {
			return Date.fromString(value);
		}
		if (type == DateTime.class) {
			return value.length() <= 10 ? Date.fromString(value).startOfDay() : DateTime.fromIso(value);
		}
		if (type == java.io.BufferedWriter.class || type == java.io.Writer.class) {
			try {
				return new java.io.BufferedWriter(new java.io.FileWriter(value));
			} catch (java.io.IOException e) {
				throw new java.io.UncheckedIOException(e);
			}
		}
		if (type == com.norritec.base.api.businessObject.BusinessObjectInstanceKey.class) {
			// BO_NAME:field=value,field=value
			int colon = value.indexOf(':');
			com.norritec.base.api.businessObject.BusinessObjectInstanceKey key = new com.norritec.base.api.businessObject.BusinessObjectInstanceKey(
					colon < 0 ? value : value.substring(0, colon));
			for (String pair : colon < 0 ? new String[0] : value.substring(colon + 1).split(",")) {
				int eq = pair.indexOf('=');
				key.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
			}
			return key;
		}
		if (type == SimpleReportParameter.class) {
			int eq = text.indexOf('=');
			if (eq < 0) {
				throw new IllegalArgumentException("A report parameter is given as CODE=value");
			}
			return new SimpleReportParameter(text.substring(0, eq).trim(), text.substring(eq + 1));
		}
		if (type == ReportAction.class) {
			return new ReportAction(value);
		}
		if (Lookup.class.isAssignableFrom(type)) {
			return LookupHelper.getLookupInstance(type, value);
		}
		if (EntityId.class.isAssignableFrom(type)) {
			return id(type, value);
		}
		if (type.getName().endsWith("_DTO")) {
			Object entity = entity(Class.forName(type.getName().substring(0, type.getName().length() - 4)), value);
			return entity.getClass().getMethod("getDTO").invoke(entity);
		}
		Class<?> idType = idTypeOf(type);
		if (idType != null) {
			return entity(type, value);
		}
		if (type.isInterface() && value.contains("=") && com.norritec.base.support.persistence.EntityMetadata.isEntity(type)) {
			return entity(type, value.split("[,;]"));
		}
		Object holder = newHolder(type);
		if (holder != null && value.contains("=")) {
			return fillHolder(holder, value.split(","));
		}
		if (holder != null) {
			return fillHolder(holder, value);
		}
		throw new IllegalArgumentException("The runner cannot make a " + type.getName() + " from \"" + text + "\"");
	}

	/** Calls the setter of an input with the value (a list or a map as convert of its declared type makes it). */
	static void give(Object target, Method setter, String value) throws ReflectiveOperationException, java.sql.SQLException {
		setter.invoke(target, convert(value, setter.getParameterTypes()[0], setter.getGenericParameterTypes()[0]));
	}

	/**
	 * A value of a declared type with its type arguments: a list of entities or value holders by
	 * their rows' columns (see holders), another list as value,value,... (a list without type
	 * arguments holds the texts), a map as name=value,name=value; anything else as convert makes it.
	 */
	static Object convert(String text, Class<?> type, java.lang.reflect.Type declared) throws ReflectiveOperationException, java.sql.SQLException {
		Class<?>[] arguments = { String.class, String.class };
		if (declared instanceof java.lang.reflect.ParameterizedType) {
			java.lang.reflect.Type[] actual = ((java.lang.reflect.ParameterizedType) declared).getActualTypeArguments();
			for (int i = 0; i < actual.length && i < 2; i++) {
				arguments[i] = actual[i] instanceof Class ? (Class<?>) actual[i] : Object.class;
			}
		}
		if (text != null && Collection.class.isAssignableFrom(type) && type.isAssignableFrom(ArrayList.class)) {
			if (idTypeOf(arguments[0]) != null || newHolder(arguments[0]) != null) {
				return holders(arguments[0], text);
			}
			List<Object> list = new ArrayList<Object>();
			for (String item : text.isEmpty() ? new String[0] : text.split(",", -1)) {
				list.add(convert(item, arguments[0]));
			}
			return list;
		}
		if (text != null && Map.class.isAssignableFrom(type) && type.isAssignableFrom(java.util.LinkedHashMap.class)) {
			Map<Object, Object> map = new java.util.LinkedHashMap<Object, Object>();
			for (String pair : text.isEmpty() ? new String[0] : text.split(",")) {
				int eq = pair.indexOf('=');
				if (eq < 0) {
					throw new IllegalArgumentException("A map is given as name=value,name=value");
				}
				map.put(convert(pair.substring(0, eq).trim(), arguments[0]), convert(pair.substring(eq + 1), arguments[1]));
			}
			return map;
		}
		return convert(text, type);
	}

	/**
	 * An entity's key: by its value (a number key too), or by its columns COLUMN=value,COLUMN=value
	 * (a composite key).
	 */
	private static EntityId<?> id(Class<?> idType, String value) throws ReflectiveOperationException {
		if (!value.contains("=")) {
			try {
				return (EntityId<?>) idType.getConstructor(String.class).newInstance(value);
			} catch (NoSuchMethodException e) {
				// a key of another type: by the key column below
			}
		}
		com.norritec.base.support.persistence.EntityMetadata metadata = com.norritec.base.support.persistence.EntityMetadata
				.of(Class.forName(idType.getName().replaceAll("_Id$", "")));
		Map<String, Object> key = value.contains("=") ? key(value.split(","))
				: java.util.Collections.<String, Object>singletonMap(metadata.keyColumns().get(0), value);
		EntityId<?> id = metadata.newId(key);
		if (id == null) {
			throw new IllegalArgumentException("No key " + idType.getSimpleName() + " of " + key);
		}
		return id;
	}

	/** The row of the entity with the id; an error when there is none. */
	static Object entity(Class<?> entityInterface, String id) throws ReflectiveOperationException {
		Class<?> idType = idTypeOf(entityInterface);
		if (idType == null) {
			throw new IllegalArgumentException(entityInterface.getName() + " is not an entity with a one-column key");
		}
		Object entity = ((EntityId<?>) idType.getConstructor(String.class).newInstance(id)).getEntity();
		if (entity == null) {
			throw new IllegalArgumentException("No " + entityInterface.getSimpleName() + " has the id " + id);
		}
		return entity;
	}

	/** The row of the entity with a composite key given as COLUMN=value,COLUMN=value; an error when there is none. */
	static Object entity(Class<?> entityInterface, String[] pairs) {
		Map<String, Object> key = key(pairs);
		EntityId<?> id = com.norritec.base.support.persistence.EntityMetadata.of(entityInterface).newId(key);
		Object entity = id == null ? null : id.getEntity();
		if (entity == null) {
			throw new IllegalArgumentException("No " + entityInterface.getSimpleName() + " has the key " + key);
		}
		return entity;
	}

	private static Map<String, Object> key(String[] pairs) {
		Map<String, Object> key = new java.util.LinkedHashMap<String, Object>();
		for (String pair : pairs) {
			int eq = pair.indexOf('=');
			key.put(pair.substring(0, eq).trim().toUpperCase(), pair.substring(eq + 1));
		}
		return key;
	}

	private static Class<?> idTypeOf(Class<?> type) {
		if (!type.isInterface()) {
			return null;
		}
		try {
			Class<?> idType = Class.forName(type.getName() + "_Id");
			idType.getConstructor(String.class);
			return EntityId.class.isAssignableFrom(idType) ? idType : null;
		} catch (ClassNotFoundException | NoSuchMethodException e) {
			return null;
		}
	}

	/** A new value holder X_Impl of the interface X, or null when it has none. */
	private static Object newHolder(Class<?> type) {
		try {
			Class<?> impl = Class.forName(type.getName() + "_Impl");
			if (!type.isAssignableFrom(impl) || Modifier.isAbstract(impl.getModifiers())) {
				return null;
			}
			Constructor<?> constructor = impl.getDeclaredConstructor();
			return constructor.newInstance();
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	/**
	 * Puts the entity of the id (or its DTO) into the holder's first setter that takes one, and
	 * into each other setter of that entity or its DTO (a holder carries both).
	 */
	private static Object fillHolder(Object holder, String id) throws ReflectiveOperationException {
		String entity = null;
		for (Method setter : sorted(holder.getClass().getMethods())) {
			if (!setter.getName().startsWith("set") || setter.getParameterCount() != 1) {
				continue;
			}
			Class<?> parameter = setter.getParameterTypes()[0];
			String name = parameter.getName().replaceAll("_DTO$", "");
			if ((entity == null || entity.equals(name)) && (parameter.getName().endsWith("_DTO") || idTypeOf(parameter) != null)) {
				setter.invoke(holder, convert(id, parameter));
				entity = name;
			}
		}
		if (entity != null) {
			return holder;
		}
		throw new IllegalArgumentException(holder.getClass().getName() + " holds no entity to give by its id");
	}

	/**
	 * The entities, or value holders (X with X_Impl holding an entity's DTO), of the rows of that
	 * entity's table whose columns have the values COLUMN=value,COLUMN=value, in key order: a list
	 * spot input.
	 */
	static List<Object> holders(Class<?> holderType, String filter) throws ReflectiveOperationException, java.sql.SQLException {
		Method dtoSetter = null;
		boolean entities = idTypeOf(holderType) != null;
		for (Method setter : entities ? new ArrayList<Method>() : sorted(newHolderOrFail(holderType).getClass().getMethods())) {
			if (dtoSetter == null && setter.getName().startsWith("set") && setter.getParameterCount() == 1
					&& setter.getParameterTypes()[0].getName().endsWith("_DTO")) {
				dtoSetter = setter;
			}
		}
		if (dtoSetter == null && !entities) {
			throw new IllegalArgumentException(holderType.getName() + " holds no entity's values");
		}
		String dtoName = entities ? holderType.getName() + "_DTO" : dtoSetter.getParameterTypes()[0].getName();
		com.norritec.base.support.persistence.EntityMetadata metadata = com.norritec.base.support.persistence.EntityMetadata
				.of(Class.forName(dtoName.substring(0, dtoName.length() - 4)));
		List<String> columns = new ArrayList<String>();
		List<String> values = new ArrayList<String>();
		for (String pair : filter.split(",")) {
			int eq = pair.indexOf('=');
			if (eq < 0 || !pair.substring(0, eq).trim().matches("[A-Za-z0-9_]+")) {
				throw new IllegalArgumentException("A list of " + holderType.getSimpleName() + " is given as COLUMN=value,COLUMN=value");
			}
			columns.add(pair.substring(0, eq).trim() + " = ?");
			values.add(pair.substring(eq + 1));
		}
		String sql = "select * from " + metadata.tableName() + " where " + String.join(" and ", columns) + " order by "
				+ String.join(", ", metadata.keyColumns());
		List<Object> holders = new ArrayList<Object>();
		java.sql.Connection connection = ((com.norritec.base.support.context.FrameworkSession) com.norritec.base.support.context.SessionHolder
				.getSession()).getConnection();
		try (java.sql.PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < values.size(); i++) {
				statement.setString(i + 1, values.get(i));
			}
			try (java.sql.ResultSet rows = statement.executeQuery()) {
				while (rows.next()) {
					Map<String, Object> row = new java.util.LinkedHashMap<String, Object>();
					for (int i = 1; i <= rows.getMetaData().getColumnCount(); i++) {
						row.put(rows.getMetaData().getColumnName(i), rows.getObject(i));
					}
					Object entity = EntityStore.materialize(metadata, row);
					if (entities) {
						holders.add(entity);
						continue;
					}
					Object holder = newHolderOrFail(holderType);
					dtoSetter.invoke(holder, entity.getClass().getMethod("getDTO").invoke(entity));
					if (holder instanceof BillSegmentCalculationHeaderData) {
						((BillSegmentCalculationHeaderData) holder).setBillCalculationLineData(calculationLines(connection, row));
					}
					holders.add(holder);
				}
			}
		}
		return holders;
	}

	/**
	 * The lines (CI_BSEG_CALC_LN) of a calculation header's row, each with the value of its rate
	 * component on the header's rate version (CI_RC.VALUE_AMT, as RateApplicationProcessor prices it).
	 */
	private static List<BillCalculationLineData> calculationLines(java.sql.Connection connection, Map<String, Object> header) throws java.sql.SQLException {
		List<BillCalculationLineData> lines = new ArrayList<BillCalculationLineData>();
		try (java.sql.PreparedStatement statement = connection.prepareStatement("select L.HEADER_SEQ, L.RC_SEQ, L.CALC_AMT, R.VALUE_AMT"
				+ " from CI_BSEG_CALC_LN L left join CI_RC R on R.RS_CD = ? and R.EFFDT = ? and R.RC_SEQ = L.RC_SEQ"
				+ " where L.BSEG_ID = ? and L.HEADER_SEQ = ? order by L.SEQNO")) {
			int i = 1;
			for (String column : new String[] { "RS_CD", "EFFDT", "BSEG_ID", "HEADER_SEQ" }) {
				statement.setObject(i++, header.get(column));
			}
			try (java.sql.ResultSet rows = statement.executeQuery()) {
				while (rows.next()) {
					BillCalculationLineData line = BillCalculationLineData.Factory.newInstance();
					line.setHeaderSequence(BigInteger.valueOf(rows.getLong(1)));
					line.setRcSequence(BigInteger.valueOf(rows.getLong(2)));
					line.setCalculatedAmount(rows.getBigDecimal(3) == null ? null : new com.ibm.icu.math.BigDecimal(rows.getBigDecimal(3)));
					line.setRateComponentValue(rows.getBigDecimal(4) == null ? null : new com.ibm.icu.math.BigDecimal(rows.getBigDecimal(4)));
					lines.add(line);
				}
			}
		}
		return lines;
	}

	private static Object newHolderOrFail(Class<?> type) {
		Object holder = newHolder(type);
		if (holder == null) {
			throw new IllegalArgumentException("The runner cannot make a list of " + type.getName());
		}
		return holder;
	}

	/** Gives the holder each value name=value by its setter setName (an entity by its id). */
	private static Object fillHolder(Object holder, String[] pairs) throws ReflectiveOperationException {
		for (String pair : pairs) {
			int eq = pair.indexOf('=');
			String name = "set" + Character.toUpperCase(pair.charAt(0)) + pair.substring(1, eq).trim();
			Method setter = null;
			for (Method method : sorted(holder.getClass().getMethods())) {
				if (method.getName().equals(name) && method.getParameterCount() == 1) {
					setter = method;
				}
			}
			if (setter == null) {
				throw new IllegalArgumentException(holder.getClass().getName() + " has no " + name + "(value)");
			}
			setter.invoke(holder, convert(pair.substring(eq + 1), setter.getParameterTypes()[0]));
		}
		return holder;
	}

	private static List<Method> sorted(Method[] methods) {
		Map<String, Method> byName = new TreeMap<String, Method>();
		for (Method method : methods) {
			byName.put(method.getName() + "/" + method.getParameterCount() + "/" + method.toString(), method);
		}
		return new ArrayList<Method>(byName.values());
	}

	/** How the runner prints a value. */
	static String format(Object value) {
		if (value == null) {
			return "null";
		}
		if (value instanceof Lookup) {
			return ((Lookup) value).value();
		}
		if (value instanceof SimpleReportParameter) {
			return ((SimpleReportParameter) value).getParameterCode() + "=" + ((SimpleReportParameter) value).getStringValue();
		}
		if (value instanceof org.dom4j.Node) {
			return ((org.dom4j.Node) value).asXML();
		}
		if (value instanceof Collection) {
			List<String> items = new ArrayList<String>();
			for (Object item : (Collection<?>) value) {
				items.add(format(item));
			}
			return items.toString();
		}
		if (value instanceof Object[]) {
			List<String> items = new ArrayList<String>();
			for (Object item : (Object[]) value) {
				items.add(format(item));
			}
			return items.toString();
		}
		Class<?> entityInterface = EntityStore.entityInterfaceOf(value);
		EntityId<?> id = entityInterface == null || value.getClass().getName().endsWith("_DTO") ? null : EntityStore.idOf(value);
		if (id != null) {
			return entityInterface.getSimpleName() + "(" + id + ")";
		}
		if (value.getClass().getName().endsWith("_Impl") && value.getClass().getName().startsWith("com.norritec.ccb.")) {
			Map<String, String> values = new TreeMap<String, String>();
			for (Method getter : value.getClass().getMethods()) {
				if (getter.getName().startsWith("get") && getter.getParameterCount() == 0 && getter.getDeclaringClass() != Object.class) {
					try {
						values.put(getter.getName().substring(3), format(getter.invoke(value)));
					} catch (ReflectiveOperationException e) {
						values.put(getter.getName().substring(3), "?");
					}
				}
			}
			return values.toString();
		}
		return value.toString();
	}
}
