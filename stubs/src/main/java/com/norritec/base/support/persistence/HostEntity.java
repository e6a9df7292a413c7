/*
 * Stand-in for the host framework: a host entity (an interface X with its static properties
 * metadata, X_Id and X_DTO, but no generated X_Per) as a proxy over its row's DTO. A getter
 * getP()/isP()/fetchP() answers the DTO's value of property p (or of pId, loading the entity when
 * the getter returns one), converted to the getter's type; fetchIdP() answers the key's part p;
 * a getter returning a child list gives the rows of the child table; getEffectiveCharacteristic
 * picks the characteristic of a type in effect on a date. Default methods of X run as written.
 */
package com.norritec.base.support.persistence;

import java.beans.Introspector;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.base.support.persistence.EntityMetadata.PropertyInfo;

/**
 * Answers each call on an entity proxy by checking the method's name and argument count in a fixed
 * order: Object methods first, then default methods, then the named operations, then child-list
 * getters, then key parts, and last property getters, so a default method or a named operation
 * wins over a property of the same name. The held DTO and the cache of child lists, kept per
 * getter name, are the shared state. setDTO tells every listener before and after it writes
 * through EntityStore, then reads the row again; take replaces the DTO and empties the cache. A
 * property getter tries the DTO's p, then pId, then p without a trailing Id, then the key's part
 * of that name, and throws when none is found. Child lists are proxies whose ListHandler passes
 * each call to the AbstractEntityList method with the same name and argument count whose
 * parameters fit, trying methods without an Object parameter first.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
final class HostEntity implements InvocationHandler {

	private final EntityMetadata metadata;
	private AbstractDataTransferObject dto;
	private final Map<String, Object> lists = new HashMap<String, Object>();

	HostEntity(EntityMetadata metadata, AbstractDataTransferObject dto) {
		this.metadata = metadata;
		this.dto = dto;
	}

	EntityMetadata metadata() {
		return metadata;
	}

	EntityId<?> id() {
		return (EntityId<?>) dto.getId();
	}

	/** Takes the row's values as they are now; the child lists are read again when next used. */
	void take(AbstractDataTransferObject values) {
		dto = values;
		lists.clear();
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		String name = method.getName();
		int count = args == null ? 0 : args.length;
		if (method.getDeclaringClass() == Object.class) {
			if ("equals".equals(name)) {
				Object other = args[0];
				return other != null && metadata.entityInterface().equals(EntityStore.entityInterfaceOf(other))
						&& id().equals(EntityStore.idOf(other));
			}
			if ("hashCode".equals(name)) {
				return id().hashCode();
			}
			return Introspector.decapitalize(metadata.entityInterface().getSimpleName()) + "[" + id() + "]";
		}
		if (method.isDefault()) {
			return InvocationHandler.invokeDefault(proxy, method, args);
		}
		if (count == 0 && "getId".equals(name)) {
			return id();
		}
		if (count == 0 && "getDTO".equals(name)) {
			return freshDto();
		}
		if (count == 1 && "setDTO".equals(name)) {
			for (EntityStore.Listener listener : EntityStore.LISTENERS) {
				listener.aboutToChange(proxy, (DataTransferObject) args[0]);
			}
			DataTransferObject<?> oldValues = freshDto();
			EntityStore.update(metadata.entityInterface(), id(), (DataTransferObject) args[0]);
			dto = freshDto();
			for (EntityStore.Listener listener : EntityStore.LISTENERS) {
				listener.changed(proxy, oldValues);
			}
			return null;
		}
		if (count == 0 && "delete".equals(name)) {
			EntityStore.delete(metadata.entityInterface(), id());
			return null;
		}
		if (count == 0 && "entityName".equals(name)) {
			return Introspector.decapitalize(metadata.entityInterface().getSimpleName());
		}
		if (count == 0 && "getOwningLists".equals(name)) {
			return new ArrayList<Object>();
		}
		if ("getEffectiveCharacteristic".equals(name) && count >= 1) {
			return effectiveCharacteristic(proxy, args[0], count > 1 && args[1] instanceof Date ? (Date) args[1] : null);
		}
		if (count == 0 && SimpleEntityList.class.isAssignableFrom(method.getReturnType())) {
			Object list = lists.get(name);
			if (list == null) {
				list = childList(proxy, method.getReturnType());
				lists.put(name, list);
			}
			return list;
		}
		if (count == 0 && name.startsWith("fetchId") && name.length() > 7) {
			return convert(idPart(name.substring(7)), method.getReturnType());
		}
		String property = propertyOf(name);
		if (count == 0 && property != null) {
			Object value = EntityStore.dtoValue(dto, property);
			if (value == EntityStore.ABSENT) {
				value = EntityStore.dtoValue(dto, property + "Id");
			}
			if (value == EntityStore.ABSENT && property.endsWith("Id") && property.length() > 2) {
				value = EntityStore.dtoValue(dto, property.substring(0, property.length() - 2));
			}
			if (value == EntityStore.ABSENT) {
				value = idPart(EntityStore.capitalized(property));
			}
			if (value != EntityStore.ABSENT) {
				return convert(value, method.getReturnType());
			}
		}
		throw new UnsupportedOperationException("The stand-in's " + metadata.entityInterface().getSimpleName() + " does not answer " + name
				+ ": no property " + property + " in its metadata or DTO");
	}

	private static String propertyOf(String methodName) {
		for (String prefix : new String[] { "get", "is", "fetch" }) {
			if (methodName.startsWith(prefix) && methodName.length() > prefix.length()) {
				return Introspector.decapitalize(methodName.substring(prefix.length()));
			}
		}
		return null;
	}

	private Object idPart(String capitalizedPart) {
		try {
			return id().getClass().getMethod("get" + capitalizedPart).invoke(id());
		} catch (NoSuchMethodException e) {
			return EntityStore.ABSENT;
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private AbstractDataTransferObject freshDto() {
		return EntityStore.dtoOf(metadata, row());
	}

	private Map<String, Object> row() {
		List<Object> values = new ArrayList<Object>();
		StringBuilder where = new StringBuilder();
		for (Map.Entry<String, Object> key : metadata.keyValues(id()).entrySet()) {
			where.append(where.length() == 0 ? " WHERE " : " AND ").append(key.getKey()).append(" = ?");
			values.add(Values.toDb(key.getValue()));
		}
		List<Map<String, Object>> rows = EntityStore.query("SELECT * FROM " + metadata.tableName() + where, values);
		if (rows.isEmpty()) {
			throw new IllegalStateException("The " + metadata.entityInterface().getSimpleName() + " " + id() + " has no row (deleted?)");
		}
		return rows.get(0);
	}

	/** A value in the type a getter returns. */
	static Object convert(Object value, Class<?> type) {
		if (type == void.class) {
			return null;
		}
		if (value == null) {
			return type.isPrimitive() ? Values.fromDb(null, type) : null;
		}
		if (!type.isPrimitive() && type.isInstance(value)) {
			return value;
		}
		if (value instanceof EntityId && type.isInterface()) {
			return ((EntityId<?>) value).getEntity();
		}
		if (value instanceof Bool && (type == boolean.class || type == Boolean.class)) {
			return ((Bool) value).isTrue();
		}
		if (value instanceof Boolean && type == Bool.class) {
			return Bool.valueOf((Boolean) value);
		}
		if (value instanceof Lookup && type == String.class) {
			return ((Lookup) value).value();
		}
		if (value instanceof Id && type == String.class) {
			return value.toString();
		}
		if (value instanceof DateTime && type == Date.class) {
			return ((DateTime) value).getDate();
		}
		return Values.fromDb(value instanceof Lookup ? ((Lookup) value).value() : value, type);
	}

	/** A child list: a proxy of the list interface over the rows of the child table. */
	private Object childList(Object owner, Class<?> listInterface) {
		Class<?> child = elementOf(listInterface);
		if (!listInterface.isInterface()) {
			throw new UnsupportedOperationException(listInterface + " is not an interface");
		}
		ChildList list = new ChildList(owner, child);
		return Proxy.newProxyInstance(listInterface.getClassLoader(), new Class<?>[] { listInterface }, new ListHandler(owner, list, child));
	}

	private static Class<?> elementOf(Class<?> listInterface) {
		for (Type type : listInterface.getGenericInterfaces()) {
			if (type instanceof ParameterizedType) {
				ParameterizedType parameterized = (ParameterizedType) type;
				if (parameterized.getRawType() == SimpleEntityList.class && parameterized.getActualTypeArguments()[0] instanceof Class) {
					return (Class<?>) parameterized.getActualTypeArguments()[0];
				}
			}
			Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
			if (raw != SimpleEntityList.class) {
				Class<?> found = elementOf(raw);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The characteristic of the type in effect on the date (latest effective date not after it). */
	private Object effectiveCharacteristic(Object owner, Object characteristicType, Date date) {
		Class<?> typeInterface = EntityStore.entityInterfaceOf(characteristicType);
		EntityId<?> typeId = EntityStore.idOf(characteristicType);
		if (typeInterface == null || typeId == null) {
			return null;
		}
		Date limit = date != null ? date : ((FrameworkSession) SessionHolder.getSession()).getProcessDateTime().getDate();
		Object typeValue = EntityMetadata.of(typeInterface).keyValues(typeId).values().iterator().next();
		for (PropertyInfo property : metadata.properties().values()) {
			Class<?> child = property.childEntity();
			if (property.kind() != PropertyInfo.Kind.CHILDREN || child == null) {
				continue;
			}
			EntityMetadata childMetadata = EntityMetadata.of(child);
			boolean typed = false;
			for (PropertyInfo childProperty : childMetadata.properties().values()) {
				typed |= typeInterface.equals(childProperty.referencedEntity());
			}
			if (!typed) {
				continue;
			}
			String typeColumn = EntityStore.parentColumns(child, typeInterface).get(0);
			PropertyInfo effective = childMetadata.properties().get("effectiveDate");
			Object best = null;
			Date bestDate = null;
			for (Object candidate : EntityStore.loadChildren(owner, child)) {
				Map<String, Object> key = childMetadata.keyValues(EntityStore.idOf(candidate));
				Object value = key.get(typeColumn);
				if (value == null || !value.toString().trim().equals(String.valueOf(typeValue).trim())) {
					continue;
				}
				if (effective == null) {
					return candidate;
				}
				Object raw = key.containsKey(effective.column()) ? key.get(effective.column()) : null;
				Date candidateDate = raw == null ? null : (Date) Values.fromDb(raw, Date.class);
				if (candidateDate != null && candidateDate.isAfter(limit)) {
					continue;
				}
				if (best == null || (candidateDate != null && (bestDate == null || candidateDate.isAfter(bestDate)))) {
					best = candidate;
					bestDate = candidateDate;
				}
			}
			return best;
		}
		return null;
	}

	/** A host entity's child list. */
	static final class ChildList extends AbstractEntityList {

		ChildList(Object owner, Class<?> child) {
			super(owner, new LinkedHashSet(), child);
		}
	}

	/** Answers a list interface's methods by the list's methods of the same name and arguments. */
	static final class ListHandler implements InvocationHandler {

		private final Object owner;
		private final ChildList list;
		private final Class<?> child;

		ListHandler(Object owner, ChildList list, Class<?> child) {
			this.owner = owner;
			this.list = list;
			this.child = child;
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			String name = method.getName();
			int count = args == null ? 0 : args.length;
			if (method.isDefault()) {
				return InvocationHandler.invokeDefault(proxy, method, args);
			}
			if (count == 0 && "getOwner".equals(name)) {
				return owner;
			}
			if (count == 0 && "newChildDTO".equals(name)) {
				return EntityStore.newDto(child);
			}
			if (method.getDeclaringClass() == Object.class) {
				if ("equals".equals(name)) {
					return proxy == args[0];
				}
				if ("hashCode".equals(name)) {
					return System.identityHashCode(proxy);
				}
				return list.toString();
			}
			// the most specific first: add(DataTransferObject) before add(T)
			for (boolean specific : new boolean[] { true, false }) {
				for (Method candidate : AbstractEntityList.class.getMethods()) {
					if (candidate.getName().equals(name) && candidate.getParameterCount() == count && accepts(candidate, args)
							&& specific != java.util.Arrays.asList(candidate.getParameterTypes()).contains(Object.class)) {
						try {
							return candidate.invoke(list, args);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
					}
				}
			}
			throw new UnsupportedOperationException("The stand-in's child list does not answer " + name);
		}

		private static boolean accepts(Method method, Object[] args) {
			Class<?>[] types = method.getParameterTypes();
			for (int i = 0; i < types.length; i++) {
				if (args[i] != null && !types[i].isInstance(args[i]) && !types[i].isPrimitive()) {
					return false;
				}
			}
			return true;
		}
	}
}
