/*
 * Stand-in for the host framework: how the runner turns a key=value argument into the value a
 * setter or method takes, and how it prints what comes back. An entity is given by its id (the
 * row is loaded), a DTO by its entity's id, a value holder (X with X_Impl) by the id of the entity
 * it holds; lookups by their code; Bool as Y/N or true/false; dates yyyy-MM-dd; date-times
 * yyyy-MM-dd-HH.mm.ss or ISO; a business object's key as BO_NAME:field=value,field=value.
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
import com.norritec.base.support.persistence.EntityStore;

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
		if (Lookup.class.isAssignableFrom(type)) {
			return LookupHelper.getLookupInstance(type, value);
		}
		if (EntityId.class.isAssignableFrom(type)) {
			return type.getConstructor(String.class).newInstance(value);
		}
		if (type.getName().endsWith("_DTO")) {
			Object entity = entity(Class.forName(type.getName().substring(0, type.getName().length() - 4)), value);
			return entity.getClass().getMethod("getDTO").invoke(entity);
		}
		Class<?> idType = idTypeOf(type);
		if (idType != null) {
			return entity(type, value);
		}
		Object holder = newHolder(type);
		if (holder != null) {
			return fillHolder(holder, value);
		}
		throw new IllegalArgumentException("The runner cannot make a " + type.getName() + " from \"" + text + "\"");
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

	/** Puts the entity of the id (or its DTO) into the holder's first setter that takes one. */
	private static Object fillHolder(Object holder, String id) throws ReflectiveOperationException {
		for (Method setter : sorted(holder.getClass().getMethods())) {
			if (!setter.getName().startsWith("set") || setter.getParameterCount() != 1) {
				continue;
			}
			Class<?> parameter = setter.getParameterTypes()[0];
			if (parameter.getName().endsWith("_DTO") || idTypeOf(parameter) != null) {
				setter.invoke(holder, convert(id, parameter));
				return holder;
			}
		}
		throw new IllegalArgumentException(holder.getClass().getName() + " holds no entity to give by its id");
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
