/*
 * Stand-in for the host framework: what the stand-in knows of an entity, read from its static
 * "properties" metadata: its table, key columns, and the column of each property.
 * A reference written by the project's generated code names only its constraint; its columns are
 * then the referenced entity's key columns. A host entity's reference names its columns. An
 * entity name that stands in two parts is, for the code of each part, the copy that code uses.
 */
package com.norritec.base.support.persistence;

import java.beans.Introspector;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.SimpleProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IntegerId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.base.support.context.ClassScanner;

public abstract class EntityMetadata {

	private static final Map<Class<?>, EntityMetadata> BY_INTERFACE = new ConcurrentHashMap<Class<?>, EntityMetadata>();
	private static volatile Map<String, Object> byName;

	/** The metadata of an entity interface (host or project). */
	public static EntityMetadata of(Class<?> entityInterface) {
		EntityMetadata metadata = BY_INTERFACE.get(entityInterface);
		if (metadata == null) {
			metadata = new Model(entityInterface);
			BY_INTERFACE.put(entityInterface, metadata);
		}
		return metadata;
	}

	/** The entity interface of a simple name as object queries write it ("ServiceAgreement"), or null. */
	public static Class<?> entityNamed(String simpleName) {
		if (byName == null) {
			// an entity X comes with its key class X_Id
			Map<String, List<String>> names = new HashMap<String, List<String>>();
			java.util.Set<String> all = new java.util.HashSet<String>(ClassScanner.classNames());
			for (String className : all) {
				if (className.endsWith("_Id") && all.contains(className.substring(0, className.length() - 3))) {
					String entity = className.substring(0, className.length() - 3);
					names.computeIfAbsent(entity.substring(entity.lastIndexOf('.') + 1), k -> new ArrayList<String>()).add(entity);
				} else if (className.endsWith("_LanguageId") && all.contains(className.substring(0, className.length() - 2))) {
					// a language row X_Language comes with X_LanguageId
					String entity = className.substring(0, className.length() - 2);
					names.computeIfAbsent(entity.substring(entity.lastIndexOf('.') + 1), k -> new ArrayList<String>()).add(entity);
				}
			}
			byName = new ConcurrentHashMap<String, Object>(names);
		}
		Object known = byName.get(simpleName);
		if (known instanceof Class) {
			return (Class<?>) known;
		}
		if (!(known instanceof List)) {
			return null;
		}
		Class<?> found = null;
		List<Class<?>> copies = new ArrayList<Class<?>>();
		for (Object className : (List<?>) known) {
			try {
				Class<?> entity = Class.forName((String) className);
				// the host's own entity wins over a project class of the same simple name
				if (entity.isInterface() && isEntity(entity) && (found == null || found.getName().startsWith("com.norritec.cm."))) {
					found = entity;
				}
				if (entity.isInterface() && isEntity(entity) && entity.getName().startsWith("com.norritec.cm.")) {
					copies.add(entity);
				}
			} catch (ClassNotFoundException | LinkageError e) {
				// not an entity
			}
		}
		if (found != null && found.getName().startsWith("com.norritec.cm.") && copies.size() > 1) {
			// a copy in each of two parts: the caller's own (known again on each call)
			copies.sort((a, b) -> a.getName().compareTo(b.getName()));
			return copyOfCaller(copies);
		}
		if (found != null) {
			byName.put(simpleName, found);
		} else {
			byName.remove(simpleName);
		}
		return found;
	}

	/**
	 * Of the copies of one entity in two parts, the one whose classes the calling code of the
	 * project names (the nearest caller that names one of them, or else a class of its package),
	 * else the first.
	 */
	private static Class<?> copyOfCaller(List<Class<?>> copies) {
		List<Class<?>> callers = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
				.walk(frames -> frames.map(StackWalker.StackFrame::getDeclaringClass)
						.filter(c -> c.getName().startsWith("com.norritec.cm.")).distinct().collect(java.util.stream.Collectors.toList()));
		if (QUERY_CALLER.get() != null) {
			callers.add(0, QUERY_CALLER.get());
		}
		for (Class<?> caller : callers) {
			Class<?> named = COPY_OF_CALLER.computeIfAbsent(caller.getName() + " " + copies.get(0).getSimpleName(), k -> {
				String code = classFiles(caller);
				for (String others : new String[] { "", "/[A-Za-z0-9_$]+" }) {
					for (Class<?> copy : copies) {
						String name = copy.getName().replace('.', '/');
						String uses = java.util.regex.Pattern.quote(others.isEmpty() ? name : name.substring(0, name.lastIndexOf('/'))) + others;
						if (java.util.regex.Pattern.compile(uses + "(?![A-Za-z0-9/])").matcher(code).find()) {
							return copy;
						}
					}
				}
				return Void.class;
			});
			if (named != Void.class) {
				return named;
			}
		}
		return copies.get(0);
	}

	private static final ThreadLocal<Class<?>> QUERY_CALLER = new ThreadLocal<Class<?>>();

	/** The nearest class of the project on the stack, or null. */
	public static Class<?> projectCaller() {
		return StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(frames -> frames
				.map(StackWalker.StackFrame::getDeclaringClass).filter(c -> c.getName().startsWith("com.norritec.cm.")).findFirst().orElse(null));
	}

	/** Does the work with the names of entities resolved as for the caller's code (a query it made, run later). */
	public static <T> T asCalledBy(Class<?> caller, java.util.function.Supplier<T> work) {
		Class<?> before = QUERY_CALLER.get();
		QUERY_CALLER.set(caller);
		try {
			return work.get();
		} finally {
			QUERY_CALLER.set(before);
		}
	}

	private static final Map<String, Class<?>> COPY_OF_CALLER = new ConcurrentHashMap<String, Class<?>>();

	/**
	 * The bytes of the files of a class's source (its top class and their member classes) as text:
	 * their constant pools name the classes the code uses.
	 */
	private static String classFiles(Class<?> type) {
		Class<?> top = type;
		while (top.getEnclosingClass() != null) {
			top = top.getEnclosingClass();
		}
		StringBuilder code = new StringBuilder();
		List<Class<?>> classes = new ArrayList<Class<?>>(Collections.singletonList(top));
		for (int i = 0; i < classes.size(); i++) {
			try (java.io.InputStream in = top.getClassLoader().getResourceAsStream(classes.get(i).getName().replace('.', '/') + ".class")) {
				code.append(in == null ? "" : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1));
				classes.addAll(java.util.Arrays.asList(classes.get(i).getDeclaredClasses()));
			} catch (java.io.IOException | LinkageError e) {
				// a class whose file or members cannot be read names nothing
			}
		}
		return code.toString();
	}

	/** True when the interface has a static "properties" holder. */
	public static boolean isEntity(Class<?> type) {
		try {
			Field field = type.getField("properties");
			return Modifier.isStatic(field.getModifiers()) && PropertyHolder.class.isAssignableFrom(field.getType());
		} catch (NoSuchFieldException e) {
			return false;
		}
	}

	public abstract Class<?> entityInterface();

	/** The table, without blanks, e.g. "CI_SA". */
	public abstract String tableName();

	/** The key columns, in the order of the key's parts. */
	public abstract List<String> keyColumns();

	/** The key parts' property names as queries write them after "id." (empty for a one-column key). */
	public abstract List<String> keyPartNames();

	/** The column(s) of a property (a reference to another entity: its foreign-key columns); null when unknown. */
	public abstract List<String> columnsOf(String propertyName);

	/** The entity interface that a reference property points at, or null when it is not a reference. */
	public abstract Class<?> referencedEntity(String propertyName);

	/** The key of this entity from key column values (column name -> value). */
	public abstract EntityId<?> newId(Map<String, Object> keyValues);

	/** The key's column values (column name -> value). */
	public abstract Map<String, Object> keyValues(EntityId<?> id);

	/** The properties by name (column properties, references, version, child lists). */
	public abstract Map<String, PropertyInfo> properties();

	/** The key class (X_Id). */
	public abstract Class<?> idClass();

	/** The number of characters of a text key (for made keys), 0 when unknown. */
	public abstract int keySize();

	/** A key column's value from the database in the type the key class takes. */
	public abstract Object keyValueFromDb(String column, Object raw);

	/** One property: kind, column(s), Java type. */
	public static final class PropertyInfo {

		public enum Kind {
			COLUMN, REFERENCE, VERSION, CHILDREN
		}

		final String name;
		final Kind kind;
		final String column;
		final Class<?> valueType;
		final boolean keyPart;
		final ManyToOnePropertyValue<?> reference;
		final ChildCollectionProperty children;
		final int size;

		PropertyInfo(String name, Kind kind, String column, Class<?> valueType, boolean keyPart, ManyToOnePropertyValue<?> reference,
				ChildCollectionProperty children, int size) {
			this.name = name;
			this.kind = kind;
			this.column = column;
			this.valueType = valueType;
			this.keyPart = keyPart;
			this.reference = reference;
			this.children = children;
			this.size = size;
		}

		public String name() {
			return name;
		}

		public Kind kind() {
			return kind;
		}

		/** The column of a column property or of the version. */
		public String column() {
			return column;
		}

		/** The Java type of a column property's values (the lookup interface for a lookup). */
		public Class<?> valueType() {
			return valueType;
		}

		public boolean isKeyPart() {
			return keyPart;
		}

		public int size() {
			return size;
		}

		/** The referenced entity of a reference. */
		public Class<?> referencedEntity() {
			return reference == null ? null : reference.getReferencedEntity();
		}

		/** The child entity interface of a child list. */
		public Class<?> childEntity() {
			if (children == null) {
				return null;
			}
			PropertyHolder<?> holder = children.getAbstractChildProperties();
			if (holder != null) {
				return holder.getEntityInterface();
			}
			for (Class<?> c = children.getClass(); c != null && c != ChildCollectionProperty.class; c = c.getSuperclass()) {
				Type type = c.getGenericSuperclass();
				if (type instanceof ParameterizedType && ((ParameterizedType) type).getActualTypeArguments()[0] instanceof Class) {
					return (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
				}
			}
			return null;
		}
	}

	private static final class Model extends EntityMetadata {

		private final Class<?> entity;
		private final Map<String, PropertyInfo> properties = new LinkedHashMap<String, PropertyInfo>();
		private final Class<?> idClass;
		private final EntityId<?> prototype;
		private String table;
		private final Map<String, String> tables = new HashMap<String, String>();
		private final List<String> keyColumns;

		Model(Class<?> entity) {
			this.entity = entity;
			PropertyHolder<?> holder = null;
			try {
				holder = (PropertyHolder<?>) entity.getField("properties").get(null);
			} catch (ReflectiveOperationException e) {
				// a key class without entity metadata: its keys are known, its rows are not
			}
			for (Field field : holder == null ? new Field[0] : holder.getClass().getFields()) {
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				Object value;
				try {
					value = field.get(holder);
				} catch (IllegalAccessException e) {
					continue;
				}
				add(field, value);
			}
			idClass = idClassOf(entity);
			if (table != null) {
				// a property of another table (the entity's row in its language table) is no column of the row
				properties.values().removeIf(property -> property.kind == PropertyInfo.Kind.COLUMN && tables.get(property.name) != null
						&& !tables.get(property.name).isEmpty() && !table.equalsIgnoreCase(tables.get(property.name)));
			}
			prototype = prototypeId(idClass);
			if (prototype instanceof EntityCompositeId) {
				keyColumns = trimmed(((EntityCompositeId<?>) prototype).keyColumns());
			} else if (prototype instanceof StringId) {
				keyColumns = Collections.singletonList(((StringId<?>) prototype).getFieldName().trim());
			} else if (prototype instanceof IntegerId) {
				keyColumns = Collections.singletonList(((IntegerId<?>) prototype).getFieldName().trim());
			} else {
				throw new IllegalArgumentException("Unknown key class " + idClass);
			}
		}

		/** X_Id; for the code's extension of an entity (an interface that extends it), the key class of the entity extended. */
		private static Class<?> idClassOf(Class<?> entity) {
			try {
				return Class.forName(entity.getName() + "_Id", true, entity.getClassLoader());
			} catch (ClassNotFoundException e) {
				if (entity.getName().endsWith("_Language")) {
					try {
						return Class.forName(entity.getName() + "Id", true, entity.getClassLoader());
					} catch (ClassNotFoundException notLanguageRow) {
						// none
					}
				}
				for (Class<?> extended : entity.getInterfaces()) {
					if (isEntity(extended)) {
						return idClassOf(extended);
					}
				}
				throw new IllegalArgumentException(entity + " has no key class " + entity.getName() + "_Id", e);
			}
		}

		private static List<String> trimmed(List<String> names) {
			List<String> result = new ArrayList<String>();
			for (String name : names) {
				result.add(name.trim());
			}
			return result;
		}

		private void add(Field field, Object value) {
			if (value instanceof SimpleProperty) {
				SimpleProperty property = (SimpleProperty) value;
				Class<?> type = property.valueType();
				if (property instanceof LookupProperty && field.getGenericType() instanceof ParameterizedType) {
					Type argument = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
					if (argument instanceof Class) {
						type = (Class<?>) argument;
					}
				}
				table(property.getTableName());
				tables.put(property.getPropertyName(), property.getTableName());
				properties.put(property.getPropertyName(), new PropertyInfo(property.getPropertyName(), PropertyInfo.Kind.COLUMN,
						property.getColumnName(), type, property.getMetadata().isPartOfPrimaryKey(), null, null, property.getMetadata().getSize()));
			} else if (value instanceof ManyToOnePropertyValue) {
				ManyToOnePropertyValue<?> reference = (ManyToOnePropertyValue<?>) value;
				table(reference.getTableName());
				properties.put(reference.getPropertyName(), new PropertyInfo(reference.getPropertyName(), PropertyInfo.Kind.REFERENCE, null,
						null, reference.isPKForeignKeyProperty(), reference, null, 0));
			} else if (value instanceof VersionProperty) {
				table(((VersionProperty) value).getTableName());
				properties.put("version", new PropertyInfo("version", PropertyInfo.Kind.VERSION, "VERSION", long.class, false, null, null, 0));
			} else if (value instanceof ChildCollectionProperty) {
				ChildCollectionProperty children = (ChildCollectionProperty) value;
				properties.put(children.getPropertyName(), new PropertyInfo(children.getPropertyName(), PropertyInfo.Kind.CHILDREN, null,
						null, false, null, children, 0));
			} else if (value instanceof IdProperty) {
				table = ((IdProperty<?>) value).getTableName();
			}
		}

		private void table(String name) {
			if (table == null && name != null && !name.isEmpty()) {
				table = name;
			}
		}

		private static EntityId<?> prototypeId(Class<?> idClass) {
			try {
				Field nullField = idClass.getField("NULL");
				if (Modifier.isStatic(nullField.getModifiers()) && nullField.get(null) instanceof EntityId) {
					return (EntityId<?>) nullField.get(null);
				}
			} catch (ReflectiveOperationException | RuntimeException e) {
				// no NULL constant
			}
			for (Constructor<?> constructor : idClass.getDeclaredConstructors()) {
				Class<?>[] parameters = constructor.getParameterTypes();
				try {
					constructor.setAccessible(true);
					if (parameters.length == 0) {
						return (EntityId<?>) constructor.newInstance();
					}
					if (parameters.length == 1 && parameters[0] == Map.class) {
						return (EntityId<?>) constructor.newInstance(new HashMap<String, Object>());
					}
					if (parameters.length == 1 && parameters[0] == String.class) {
						return (EntityId<?>) constructor.newInstance("");
					}
					if (parameters.length == 1 && parameters[0] == BigInteger.class) {
						return (EntityId<?>) constructor.newInstance((Object) null);
					}
				} catch (ReflectiveOperationException | RuntimeException e) {
					// try the next constructor
				}
			}
			throw new IllegalArgumentException("Cannot make a key of " + idClass);
		}

		@Override
		public Class<?> entityInterface() {
			return entity;
		}

		@Override
		public String tableName() {
			if (table == null) {
				throw new IllegalArgumentException(entity + " has no static properties metadata (no table)");
			}
			return table;
		}

		@Override
		public List<String> keyColumns() {
			return keyColumns;
		}

		@Override
		public Map<String, PropertyInfo> properties() {
			return properties;
		}

		@Override
		public Class<?> idClass() {
			return idClass;
		}

		@Override
		public int keySize() {
			try {
				Object size = idClass.getMethod("fieldSize").invoke(prototype);
				return size instanceof Integer ? (Integer) size : 0;
			} catch (ReflectiveOperationException | RuntimeException e) {
				return 0;
			}
		}

		/** The key parts of a composite key: part name -> columns (references first, as the key class lists them). */
		private Map<String, List<String>> keyParts() {
			Map<String, List<String>> parts = new LinkedHashMap<String, List<String>>();
			if (!(prototype instanceof EntityCompositeId)) {
				return parts;
			}
			EntityCompositeId<?> id = (EntityCompositeId<?>) prototype;
			for (String name : id.getManyToOneProperties()) {
				PropertyInfo reference = referenceNamed(name);
				if (reference != null) {
					parts.put(partName(name), foreignKeyColumns(reference));
				}
			}
			for (String name : id.getSimpleProperties()) {
				PropertyInfo property = properties.get(name);
				if (property != null && property.column != null) {
					parts.put(name, Collections.singletonList(property.column));
				}
			}
			return parts;
		}

		private String partName(String name) {
			if (name.endsWith("Id") && name.length() > 2) {
				String stripped = name.substring(0, name.length() - 2);
				try {
					idClass.getMethod("get" + Character.toUpperCase(stripped.charAt(0)) + stripped.substring(1));
					return stripped;
				} catch (NoSuchMethodException e) {
					return name;
				}
			}
			return name;
		}

		private PropertyInfo referenceNamed(String name) {
			for (String candidate : new String[] { name, name + "Id", name.endsWith("Id") ? name.substring(0, name.length() - 2) : name }) {
				PropertyInfo property = properties.get(candidate);
				if (property != null && property.kind == PropertyInfo.Kind.REFERENCE) {
					return property;
				}
			}
			return null;
		}

		List<String> foreignKeyColumns(PropertyInfo reference) {
			List<String> given = reference.reference.getForeignKeyColumns();
			if (given != null) {
				return given;
			}
			Class<?> target = reference.referencedEntity();
			return target == null ? null : of(target).keyColumns();
		}

		@Override
		public List<String> keyPartNames() {
			List<String> names = new ArrayList<String>();
			Map<String, List<String>> parts = keyParts();
			for (String column : keyColumns) {
				String found = null;
				for (Map.Entry<String, List<String>> part : parts.entrySet()) {
					if (part.getValue() != null && part.getValue().contains(column)) {
						found = part.getKey();
					}
				}
				if (found != null && !names.contains(found)) {
					names.add(found);
				}
			}
			return names;
		}

		@Override
		public List<String> columnsOf(String propertyName) {
			if ("id".equals(propertyName)) {
				return keyColumns;
			}
			if (propertyName.startsWith("id.")) {
				return keyParts().get(propertyName.substring(3));
			}
			PropertyInfo property = properties.get(propertyName);
			if (property == null) {
				return keyParts().get(propertyName);
			}
			switch (property.kind) {
			case COLUMN:
			case VERSION:
				return Collections.singletonList(property.column);
			case REFERENCE:
				return foreignKeyColumns(property);
			default:
				return null;
			}
		}

		@Override
		public Class<?> referencedEntity(String propertyName) {
			PropertyInfo property = properties.get(propertyName.startsWith("id.") ? propertyName.substring(3) : propertyName);
			if (property == null) {
				property = referenceNamed(propertyName.startsWith("id.") ? propertyName.substring(3) : propertyName);
			}
			return property == null ? null : property.referencedEntity();
		}

		@Override
		public Object keyValueFromDb(String column, Object raw) {
			if (raw == null) {
				return null;
			}
			if (!(prototype instanceof EntityCompositeId)) {
				if (prototype instanceof IntegerId) {
					return Values.fromDb(raw, BigInteger.class);
				}
				return Values.fromDb(raw, String.class);
			}
			for (PropertyInfo property : properties.values()) {
				if (property.kind == PropertyInfo.Kind.COLUMN && column.equals(property.column)) {
					return Values.fromDb(raw, property.valueType);
				}
			}
			for (PropertyInfo property : properties.values()) {
				if (property.kind == PropertyInfo.Kind.REFERENCE) {
					List<String> columns = foreignKeyColumns(property);
					int index = columns == null ? -1 : columns.indexOf(column);
					if (index >= 0) {
						EntityMetadata target = of(property.referencedEntity());
						return target.keyValueFromDb(target.keyColumns().get(index), raw);
					}
				}
			}
			return Values.fromDb(raw, String.class);
		}

		@Override
		public EntityId<?> newId(Map<String, Object> keyValues) {
			try {
				if (prototype instanceof EntityCompositeId) {
					Map<String, Object> converted = new LinkedHashMap<String, Object>();
					for (Map.Entry<String, Object> entry : keyValues.entrySet()) {
						converted.put(entry.getKey(), keyValueFromDb(entry.getKey(), entry.getValue()));
					}
					Constructor<?> constructor = idClass.getDeclaredConstructor(Map.class);
					constructor.setAccessible(true);
					return (EntityId<?>) constructor.newInstance(converted);
				}
				Object value = keyValues.get(keyColumns.get(0));
				if (value == null) {
					return null;
				}
				if (prototype instanceof IntegerId) {
					Constructor<?> constructor = idClass.getDeclaredConstructor(BigInteger.class);
					return (EntityId<?>) constructor.newInstance(Values.fromDb(value, BigInteger.class));
				}
				Constructor<?> constructor = idClass.getDeclaredConstructor(String.class);
				return (EntityId<?>) constructor.newInstance(Values.fromDb(value, String.class));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot make a key " + idClass.getName() + " of " + keyValues, e);
			}
		}

		@Override
		public Map<String, Object> keyValues(EntityId<?> id) {
			Map<String, Object> values = new LinkedHashMap<String, Object>();
			if (id == null) {
				return values;
			}
			if (id instanceof StringId) {
				values.put(keyColumns.get(0), ((StringId<?>) id).getIdValue());
			} else if (id instanceof IntegerId) {
				values.put(keyColumns.get(0), ((IntegerId<?>) id).getIdValue());
			} else if (id instanceof EntityCompositeId) {
				for (Map.Entry<String, Object> entry : ((EntityCompositeId<?>) id).toMap().entrySet()) {
					values.put(entry.getKey().trim(), entry.getValue());
				}
			}
			return values;
		}

		@Override
		public String toString() {
			return Introspector.decapitalize(entity.getSimpleName()) + "(" + table + " " + keyColumns + ")";
		}
	}
}
