/*
 * Stand-in for the host framework: the one store of entity rows, driven by each entity's
 * metadata (EntityMetadata). A row is read into the entity's DTO (by the DTO's setters, or by
 * property name into its map); a project entity (X_Per) then takes the DTO through its generated
 * setAbstractDTOValues, a host entity (an interface without X_Per) is a HostEntity proxy over the
 * DTO. A key gives one instance within the session's unit of work. Every write (insert, update,
 * delete) goes to the session's connection at once and runs the change handlers of the entity.
 */
package com.norritec.base.support.persistence;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.IntegerId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.changehandlers.ChangeHandlers;
import com.norritec.base.support.context.ClassScanner;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.base.support.persistence.EntityMetadata.PropertyInfo;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.dynamic.loading.ClassLoadingStrategy;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class EntityStore {

	/** Told of every entity write (change handlers, maintenance extensions hook in here). */
	public interface Listener {

		public void added(Object entity);

		public void changed(Object entity, DataTransferObject<?> oldValues);

		public void deleted(Class<?> entityInterface, Id id);

		/** Before the row of a new entity is written (the DTO holds its values). */
		public default void aboutToAdd(DataTransferObject<?> newValues) {
		}

		/** Before the entity's row takes the new values (the entity still holds the old ones). */
		public default void aboutToChange(Object entity, DataTransferObject<?> newValues) {
		}
	}

	/** Makes the filter of a child list (the object-query translator provides it). */
	public interface ListFilterProvider {

		public <T> ListFilter<T> create(Object owner, Class<T> childInterface, String whereClause);
	}

	public static final List<Listener> LISTENERS = new CopyOnWriteArrayList<Listener>();
	public static volatile ListFilterProvider listFilterProvider;

	static {
		// every entity write runs the change handlers of its entity, whoever makes it
		ChangeHandlers.install();
	}

	private static final Map<Class<?>, Class<?>> PER_CLASSES = new ConcurrentHashMap<Class<?>, Class<?>>();
	private static final Map<Class<?>, Class<?>> EXTENSIONS = new ConcurrentHashMap<Class<?>, Class<?>>();
	private static final Map<String, Boolean> TEXT_COLUMNS = new ConcurrentHashMap<String, Boolean>();
	static final Object ABSENT = new Object();
	private static final Random RANDOM = new SecureRandom();

	private EntityStore() {
	}

	/** The entity of a key, or null when no row has it. */
	public static <T> T load(EntityId<T> id) {
		if (id == null || id.isNull()) {
			return null;
		}
		EntityMetadata metadata = EntityMetadata.of(id.getEntityInterface());
		Map<String, Object> row = readRow(metadata, metadata.keyValues(id));
		if (row == null) {
			sessionEntities().remove(sessionKey(metadata, metadata.keyValues(id)));
			return null;
		}
		return (T) sessionEntity(metadata, row);
	}

	/**
	 * The session's one instance of the row's entity: made the first time, then given again with
	 * the row's values as they are now (its child lists read again when next used).
	 */
	private static Object sessionEntity(EntityMetadata metadata, Map<String, Object> row) {
		Object key = sessionKey(metadata, row);
		Object known = sessionEntities().get(key);
		if (known == null) {
			known = materialize(metadata, row);
			sessionEntities().put(key, known);
		} else if (Proxy.isProxyClass(known.getClass())) {
			HostEntity host = (HostEntity) Proxy.getInvocationHandler(known);
			host.take(dtoOf(host.metadata(), row));
		} else {
			((FrameworkBusinessEntity) known).setAbstractDTOValues(dtoOf(EntityMetadata.of(extensionOf(metadata.entityInterface())), row));
			for (Class<?> c = known.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
				for (java.lang.reflect.Field field : c.getDeclaredFields()) {
					if (!Modifier.isStatic(field.getModifiers()) && EntityList.class.isAssignableFrom(field.getType())) {
						try {
							field.setAccessible(true);
							EntityList list = (EntityList) field.get(known);
							if (list != null) {
								list.updateRawList(null);
							}
						} catch (ReflectiveOperationException e) {
							throw new IllegalStateException("Cannot read again the list " + field, e);
						}
					}
				}
			}
		}
		return known;
	}

	/** The entity (its code's extension, when it has one) and the key's values of a row. */
	private static Object sessionKey(EntityMetadata metadata, Map<String, Object> row) {
		List<Object> key = new ArrayList<Object>();
		key.add(extensionOf(metadata.entityInterface()));
		for (String column : metadata.keyColumns()) {
			Object value = Values.toDb(row.get(column));
			key.add(value instanceof String ? ((String) value).trim()
					: value instanceof java.math.BigDecimal ? ((java.math.BigDecimal) value).stripTrailingZeros() : value);
		}
		return key;
	}

	private static Map<Object, Object> sessionEntities() {
		return ((FrameworkSession) SessionHolder.getSession()).getEntities();
	}

	/** True when a row has the key. */
	public static boolean exists(EntityId<?> id) {
		if (id == null || id.isNull()) {
			return false;
		}
		EntityMetadata metadata = EntityMetadata.of(id.getEntityInterface());
		return readRow(metadata, metadata.keyValues(id)) != null;
	}

	/** A DTO of the row of a key, or null when no row has it. */
	public static DataTransferObject<?> readDto(Class<?> entityInterface, EntityId<?> id) {
		if (id == null || id.isNull()) {
			return null;
		}
		EntityMetadata metadata = EntityMetadata.of(entityInterface);
		Map<String, Object> row = readRow(metadata, metadata.keyValues(id));
		return row == null ? null : dtoOf(metadata, row);
	}

	/** The entity of a row (column name -> value) of the entity's table. */
	public static Object materialize(EntityMetadata metadata, Map<String, Object> row) {
		Class<?> extension = extensionOf(metadata.entityInterface());
		if (extension != metadata.entityInterface()) {
			metadata = EntityMetadata.of(extension);
		}
		AbstractDataTransferObject dto = dtoOf(metadata, row);
		Class<?> perClass = perClass(metadata.entityInterface());
		if (perClass == null) {
			return Proxy.newProxyInstance(metadata.entityInterface().getClassLoader(), new Class<?>[] { metadata.entityInterface() },
					new HostEntity(metadata, dto));
		}
		try {
			Object entity = perClass.getDeclaredConstructor().newInstance();
			((FrameworkBusinessEntity) entity).setAbstractDTOValues(dto);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot make " + perClass.getName(), e);
		}
	}

	/** The row's values in a new DTO of the entity. */
	static AbstractDataTransferObject dtoOf(EntityMetadata metadata, Map<String, Object> row) {
		AbstractDataTransferObject dto = newDto(metadata.entityInterface());
		for (PropertyInfo property : metadata.properties().values()) {
			switch (property.kind()) {
			case COLUMN:
				if (row.containsKey(property.column())) {
					Method setter = setter(dto.getClass(), property.name());
					Method getter = setter == null ? getter(dto.getClass(), property.name()) : null;
					Class<?> type = setter != null ? setter.getParameterTypes()[0] : getter != null ? getter.getReturnType() : property.valueType();
					put(dto, property.name(), setter, Values.fromDb(row.get(property.column()), type));
				}
				break;
			case REFERENCE:
				List<String> columns = metadata.columnsOf(property.name());
				if (columns != null && row.keySet().containsAll(columns) && property.referencedEntity() != null) {
					put(dto, property.name(), setter(dto.getClass(), property.name()), referenceId(property.referencedEntity(), columns, row));
				}
				break;
			case VERSION:
				if (row.containsKey("VERSION")) {
					Method setter = setter(dto.getClass(), "version");
					put(dto, "version", setter, Values.fromDb(row.get("VERSION"), setter == null ? long.class : setter.getParameterTypes()[0]));
				}
				break;
			default:
				break;
			}
		}
		Map<String, Object> key = new LinkedHashMap<String, Object>();
		for (String column : metadata.keyColumns()) {
			key.put(column, row.get(column));
		}
		dto.setId(metadata.newId(key));
		return dto;
	}

	private static EntityId<?> referenceId(Class<?> target, List<String> columns, Map<String, Object> row) {
		EntityMetadata targetMetadata = EntityMetadata.of(target);
		Map<String, Object> key = new LinkedHashMap<String, Object>();
		boolean blank = true;
		for (int i = 0; i < columns.size(); i++) {
			Object value = row.get(columns.get(i));
			blank &= Values.isBlank(value);
			key.put(targetMetadata.keyColumns().get(i), value);
		}
		return blank ? null : targetMetadata.newId(key);
	}

	/**
	 * Inserts the DTO's row (making a key when it has none, or when the host makes the entity's key:
	 * an id the code put on the DTO is not kept) and returns its entity; the DTO holds its key.
	 */
	public static <T> T insert(AbstractDataTransferObject<T> dto) {
		return insert(dto, false);
	}

	/** Inserts the DTO's row; givenKey: its key is kept wherever the host would make one (the runner's entity mode, id=). */
	public static <T> T insert(AbstractDataTransferObject<T> dto, boolean givenKey) {
		for (Listener listener : LISTENERS) {
			listener.aboutToAdd(dto);
		}
		Class<?> entityInterface = entityInterfaceOf(dto);
		EntityMetadata metadata = EntityMetadata.of(entityInterface);
		Id id = dto.getId();
		if (id == null || id.isNull() || (keyMadeByHost(metadata) && !givenKey)) {
			id = makeKey(metadata, dto);
			dto.setId(id);
		}
		Map<String, Object> columns = rowOf(metadata, dto, (EntityId<?>) id, true);
		if (metadata.properties().containsKey("version") && Values.isBlank(columns.get("VERSION"))) {
			columns.put("VERSION", 1);
		}
		StringBuilder sql = new StringBuilder("INSERT INTO ").append(metadata.tableName()).append(" (");
		StringBuilder marks = new StringBuilder();
		for (String column : columns.keySet()) {
			sql.append(marks.length() == 0 ? "" : ", ").append(column);
			marks.append(marks.length() == 0 ? "?" : ", ?");
		}
		sql.append(") VALUES (").append(marks).append(')');
		execute(sql.toString(), new ArrayList<Object>(columns.values()));
		T entity = load((EntityId<T>) id);
		for (Listener listener : LISTENERS) {
			listener.added(entity);
		}
		return entity;
	}

	/** setDTO of a project entity: the entity takes the values, then its row is written. */
	public static void change(AbstractBusinessEntity entity, Id id, DataTransferObject dto) {
		for (Listener listener : LISTENERS) {
			listener.aboutToChange(entity, dto);
		}
		DataTransferObject oldValues = ((FrameworkBusinessEntity) entity).setAbstractDTOValues(dto);
		update(entityInterfaceOf(entity), (EntityId<?>) id, dto);
		for (Listener listener : LISTENERS) {
			listener.changed(entity, oldValues);
		}
	}

	/** Writes the DTO's values to the row of the key. */
	public static void update(Class<?> entityInterface, EntityId<?> id, DataTransferObject dto) {
		EntityMetadata metadata = EntityMetadata.of(entityInterface);
		Map<String, Object> columns = rowOf(metadata, (AbstractDataTransferObject) dto, id, false);
		Map<String, Object> key = metadata.keyValues(id);
		List<Object> values = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("UPDATE ").append(metadata.tableName()).append(" SET ");
		String separator = "";
		List<String> references = new ArrayList<String>();
		for (PropertyInfo property : metadata.properties().values()) {
			if (property.kind() == PropertyInfo.Kind.REFERENCE && metadata.columnsOf(property.name()) != null) {
				references.addAll(metadata.columnsOf(property.name()));
			}
		}
		for (Map.Entry<String, Object> column : columns.entrySet()) {
			if (!key.containsKey(column.getKey()) && !"VERSION".equals(column.getKey())) {
				if (column.getValue() == null && references.contains(column.getKey())) {
					// a reference read from the blank key is null: its column keeps the blank
					sql.append(separator).append(column.getKey()).append(" = CASE WHEN TRIM(").append(column.getKey()).append(") IS NULL THEN ")
							.append(column.getKey()).append(" END");
				} else {
					sql.append(separator).append(column.getKey()).append(" = ?");
					values.add(column.getValue());
				}
				separator = ", ";
			}
		}
		if (metadata.properties().containsKey("version")) {
			sql.append(separator).append("VERSION = COALESCE(VERSION, 0) + 1");
			separator = ", ";
		}
		if (separator.isEmpty()) {
			return;
		}
		sql.append(where(key, values));
		execute(sql.toString(), values);
	}

	/** Deletes the row of the key and the rows of its child lists. */
	public static void delete(Class<?> entityInterface, Id id) {
		if (id == null || id.isNull()) {
			return;
		}
		EntityMetadata metadata = EntityMetadata.of(entityInterface);
		for (PropertyInfo property : metadata.properties().values()) {
			if (property.kind() == PropertyInfo.Kind.CHILDREN && property.childEntity() != null) {
				for (EntityId<?> childId : childIds(entityInterface, (EntityId<?>) id, property.childEntity())) {
					delete(property.childEntity(), childId);
				}
			}
		}
		List<Object> values = new ArrayList<Object>();
		String sql = "DELETE FROM " + metadata.tableName() + where(metadata.keyValues((EntityId<?>) id), values);
		execute(sql, values);
		sessionEntities().remove(sessionKey(metadata, metadata.keyValues((EntityId<?>) id)));
		for (Listener listener : LISTENERS) {
			listener.deleted(entityInterface, id);
		}
	}

	/** The children of an entity: rows of the child table whose reference to the owner holds its key. */
	public static <T> List<T> loadChildren(Object owner, Class<T> childInterface) {
		EntityId<?> ownerId = idOf(owner);
		if (ownerId == null || ownerId.isNull() || childInterface == null) {
			return new ArrayList<T>();
		}
		List<T> children = new ArrayList<T>();
		for (EntityId<?> childId : childIds(entityInterfaceOf(owner), ownerId, childInterface)) {
			T child = (T) load(childId);
			if (child != null) {
				children.add(child);
			}
		}
		return children;
	}

	private static List<EntityId<?>> childIds(Class<?> ownerInterface, EntityId<?> ownerId, Class<?> childInterface) {
		EntityMetadata child = EntityMetadata.of(childInterface);
		List<String> parentColumns = parentColumns(childInterface, ownerInterface);
		List<Object> ownerKey = new ArrayList<Object>(EntityMetadata.of(ownerInterface).keyValues(ownerId).values());
		Map<String, Object> match = new LinkedHashMap<String, Object>();
		for (int i = 0; i < parentColumns.size(); i++) {
			match.put(parentColumns.get(i), ownerKey.get(i));
		}
		List<Object> values = new ArrayList<Object>();
		String keyList = String.join(", ", child.keyColumns());
		String sql = "SELECT " + keyList + " FROM " + child.tableName() + where(match, values) + " ORDER BY " + keyList;
		List<EntityId<?>> ids = new ArrayList<EntityId<?>>();
		for (Map<String, Object> row : query(sql, values)) {
			ids.add(child.newId(row));
		}
		return ids;
	}

	/** The child table's columns that hold the owner's key (its reference to the owner). */
	public static List<String> parentColumns(Class<?> childInterface, Class<?> ownerInterface) {
		EntityMetadata child = EntityMetadata.of(childInterface);
		List<String> found = null;
		for (PropertyInfo property : child.properties().values()) {
			if (property.kind() == PropertyInfo.Kind.REFERENCE && property.referencedEntity() != null
					&& property.referencedEntity().isAssignableFrom(ownerInterface)
					&& (found == null || property.isKeyPart())) {
				found = child.columnsOf(property.name());
			}
		}
		return found != null ? found : EntityMetadata.of(ownerInterface).keyColumns();
	}

	/** The filter of a child list, made by the object-query translator. */
	public static <T> ListFilter<T> createListFilter(Object owner, Class<T> childInterface, String whereClause) {
		ListFilterProvider provider = listFilterProvider;
		if (provider == null) {
			try {
				// the object-query translator registers itself when its class is first used
				Class.forName("com.norritec.base.support.persistence.query.Queries");
			} catch (ClassNotFoundException e) {
				// no translator built
			}
			provider = listFilterProvider;
		}
		if (provider == null) {
			throw new UnsupportedOperationException("No object-query translator for the filter: " + whereClause);
		}
		return provider.create(owner, childInterface, whereClause);
	}

	/** The key of an entity (project or host). */
	public static EntityId<?> idOf(Object entity) {
		if (entity == null) {
			return null;
		}
		if (Proxy.isProxyClass(entity.getClass()) && Proxy.getInvocationHandler(entity) instanceof HostEntity) {
			return ((HostEntity) Proxy.getInvocationHandler(entity)).id();
		}
		if (entity instanceof AbstractBusinessEntity) {
			return (EntityId<?>) ((AbstractBusinessEntity) entity).currentId();
		}
		if (entity instanceof BusinessEntity) {
			return (EntityId<?>) ((BusinessEntity) entity).getId();
		}
		return null;
	}

	/**
	 * The entity interface of an entity, a DTO or a generated class (X of X_Per, X_Impl, X_Gen,
	 * X_DTO).
	 */
	public static Class<?> entityInterfaceOf(Object object) {
		if (object == null) {
			return null;
		}
		if (Proxy.isProxyClass(object.getClass()) && Proxy.getInvocationHandler(object) instanceof HostEntity) {
			return ((HostEntity) Proxy.getInvocationHandler(object)).metadata().entityInterface();
		}
		for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			String name = c.getName();
			for (String suffix : new String[] { "_Per", "_Impl", "_Gen", "_DTO" }) {
				if (name.endsWith(suffix)) {
					try {
						return Class.forName(name.substring(0, name.length() - suffix.length()), false, c.getClassLoader());
					} catch (ClassNotFoundException e) {
						// look further up
					}
				}
			}
		}
		return null;
	}

	/**
	 * The code's own extension of a host entity (an entity interface of the project, with its X_Per,
	 * that extends the host's and adds child lists to it), or the entity itself when it has none:
	 * the host's rows of the entity are then entities of the extension.
	 */
	public static Class<?> extensionOf(Class<?> entityInterface) {
		Class<?> known = EXTENSIONS.get(entityInterface);
		if (known != null) {
			return known;
		}
		known = entityInterface;
		if (perClass(entityInterface) == null) {
			for (String name : ClassScanner.classNames()) {
				if (!name.startsWith("com.norritec.cm.") || !name.endsWith("_Per")) {
					continue;
				}
				try {
					Class<?> candidate = Class.forName(name.substring(0, name.length() - 4), false, entityInterface.getClassLoader());
					if (candidate.isInterface() && candidate != entityInterface && entityInterface.isAssignableFrom(candidate)
							&& EntityMetadata.isEntity(candidate)) {
						known = candidate;
					}
				} catch (ClassNotFoundException | LinkageError e) {
					// not an entity of the project
				}
			}
		}
		EXTENSIONS.put(entityInterface, known);
		return known;
	}

	/** The generated X_Per of a project entity (a subclass of it when it is abstract), or null. */
	private static Class<?> perClass(Class<?> entityInterface) {
		Class<?> known = PER_CLASSES.get(entityInterface);
		if (known != null) {
			return known == Void.class ? null : known;
		}
		Class<?> perClass;
		try {
			perClass = Class.forName(entityInterface.getName() + "_Per", true, entityInterface.getClassLoader());
			if (Modifier.isAbstract(perClass.getModifiers())) {
				perClass = new ByteBuddy().subclass(perClass).name(perClass.getName() + "$Row").make()
						.load(perClass.getClassLoader(), ClassLoadingStrategy.Default.INJECTION).getLoaded();
			}
		} catch (ClassNotFoundException e) {
			perClass = Void.class;
		}
		PER_CLASSES.put(entityInterface, perClass);
		return perClass == Void.class ? null : perClass;
	}

	static AbstractDataTransferObject newDto(Class<?> entityInterface) {
		try {
			return (AbstractDataTransferObject) Class.forName(entityInterface.getName() + "_DTO", true, entityInterface.getClassLoader())
					.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot make " + entityInterface.getName() + "_DTO", e);
		}
	}

	/**
	 * The columns of the DTO's row: the key, then each property the DTO holds. A text left unset (null, or
	 * not held by a new row's DTO) is the host's blank ' ', as the host's text columns hold.
	 */
	private static Map<String, Object> rowOf(EntityMetadata metadata, AbstractDataTransferObject dto, EntityId<?> id, boolean newRow) {
		Map<String, Object> columns = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> key : metadata.keyValues(id).entrySet()) {
			columns.put(key.getKey(), Values.toDb(key.getValue()));
		}
		for (PropertyInfo property : metadata.properties().values()) {
			switch (property.kind()) {
			case COLUMN:
				Object value = dtoValue(dto, property.name());
				Object blank = value == null || (value == ABSENT && newRow) ? blankText(metadata.tableName(), property) : null;
				if ((value != ABSENT || blank != null) && !columns.containsKey(property.column())) {
					columns.put(property.column(), blank != null ? blank : Values.toDb(value));
				}
				break;
			case REFERENCE:
				Object reference = dtoValue(dto, property.name());
				List<String> fkColumns = metadata.columnsOf(property.name());
				if (reference != ABSENT && fkColumns != null && property.referencedEntity() != null) {
					List<Object> parts = reference instanceof EntityId ? idValues((EntityId<?>) reference) : Collections.emptyList();
					for (int i = 0; i < fkColumns.size(); i++) {
						if (!columns.containsKey(fkColumns.get(i))) {
							columns.put(fkColumns.get(i), i < parts.size() ? Values.toDb(parts.get(i)) : null);
						}
					}
				}
				break;
			case VERSION:
				Object version = dtoValue(dto, "version");
				if (version != ABSENT) {
					columns.put("VERSION", version);
				}
				break;
			default:
				break;
			}
		}
		return columns;
	}

	/** The values of a key's columns, in the order of its parts. */
	static List<Object> idValues(EntityId<?> id) {
		List<Object> values = new ArrayList<Object>();
		if (id instanceof StringId) {
			values.add(((StringId<?>) id).getIdValue());
		} else if (id instanceof IntegerId) {
			values.add(((IntegerId<?>) id).getIdValue());
		} else if (id instanceof EntityCompositeId) {
			values.addAll(((EntityCompositeId<?>) id).toMap().values());
		}
		return values;
	}

	/** A DTO's value of a property: its getter, else its map; ABSENT when it has neither. */
	static Object dtoValue(AbstractDataTransferObject dto, String propertyName) {
		Method getter = getter(dto.getClass(), propertyName);
		if (getter != null) {
			try {
				return getter.invoke(dto);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot read " + propertyName + " of " + dto.getClass().getName(), e);
			}
		}
		return dto.holds(propertyName) ? dto.get(propertyName) : ABSENT;
	}

	static Method getter(Class<?> type, String propertyName) {
		String name = capitalized(propertyName);
		for (String prefix : new String[] { "get", "is" }) {
			try {
				Method method = type.getMethod(prefix + name);
				if (method.getDeclaringClass() != AbstractDataTransferObject.class && method.getDeclaringClass() != Object.class) {
					return method;
				}
			} catch (NoSuchMethodException e) {
				// next prefix
			}
		}
		return null;
	}

	static Method setter(Class<?> type, String propertyName) {
		String name = "set" + capitalized(propertyName);
		for (Method method : type.getMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == 1 && method.getDeclaringClass() != AbstractDataTransferObject.class) {
				return method;
			}
		}
		return null;
	}

	private static void put(AbstractDataTransferObject dto, String propertyName, Method setter, Object value) {
		if (setter == null) {
			dto.set(propertyName, value);
			return;
		}
		try {
			if (value == null && setter.getParameterTypes()[0].isPrimitive()) {
				return;
			}
			setter.invoke(dto, value);
		} catch (ReflectiveOperationException | IllegalArgumentException e) {
			throw new IllegalStateException("Cannot set " + propertyName + " of " + dto.getClass().getName() + " to " + value, e);
		}
	}

	static String capitalized(String name) {
		return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
	}

	/**
	 * The host makes the key of its entity keyed by one system-generated number: a text column
	 * ..._ID of 10 to 14 characters (ACCT_ID, SA_ID, ADJ_ID, FT_ID; not codes, nor user or role ids).
	 */
	private static boolean keyMadeByHost(EntityMetadata metadata) {
		return metadata.keyColumns().size() == 1 && StringId.class.isAssignableFrom(metadata.idClass())
				&& metadata.keyColumns().get(0).endsWith("_ID") && metadata.keySize() >= 10 && metadata.keySize() <= 14
				&& !metadata.entityInterface().getName().startsWith("com.norritec.cm.");
	}

	/**
	 * A key no row has yet: the next number, or random digits of the key's size; a child keyed by
	 * its owner and a sequence, the owner its DTO refers to and the owner's next sequence.
	 */
	private static EntityId<?> makeKey(EntityMetadata metadata, AbstractDataTransferObject dto) {
		if (metadata.keyColumns().size() != 1) {
			return nextSequence(metadata, dto);
		}
		String column = metadata.keyColumns().get(0);
		if (IntegerId.class.isAssignableFrom(metadata.idClass())) {
			List<Map<String, Object>> rows = query("SELECT MAX(" + column + ") AS M FROM " + metadata.tableName(), new ArrayList<Object>());
			Object max = rows.get(0).get("M");
			BigInteger next = max == null ? BigInteger.ONE : new java.math.BigDecimal(max.toString()).toBigInteger().add(BigInteger.ONE);
			return metadata.newId(Collections.<String, Object>singletonMap(column, next));
		}
		int size = metadata.keySize() > 0 ? metadata.keySize() : 10;
		int columnSize = columnSize(metadata.tableName(), column);
		if (columnSize > 0 && columnSize < size) {
			size = columnSize;
		}
		while (true) {
			StringBuilder digits = new StringBuilder().append(1 + RANDOM.nextInt(9));
			while (digits.length() < size) {
				digits.append(RANDOM.nextInt(10));
			}
			EntityId<?> id = metadata.newId(Collections.<String, Object>singletonMap(column, digits.toString()));
			if (!exists(id)) {
				return id;
			}
		}
	}

	private static EntityId<?> nextSequence(EntityMetadata metadata, AbstractDataTransferObject dto) {
		Map<String, Object> owner = new LinkedHashMap<String, Object>();
		for (PropertyInfo property : metadata.properties().values()) {
			List<String> columns = property.kind() == PropertyInfo.Kind.REFERENCE ? metadata.columnsOf(property.name()) : null;
			Object ownerId = columns == null ? null : dtoValue(dto, property.name());
			if (owner.isEmpty() && ownerId instanceof EntityId && !((EntityId<?>) ownerId).isNull() && metadata.keyColumns().containsAll(columns)) {
				List<Object> parts = idValues((EntityId<?>) ownerId);
				for (int i = 0; i < columns.size() && i < parts.size(); i++) {
					owner.put(columns.get(i), parts.get(i));
				}
			}
		}
		List<String> rest = new ArrayList<String>(metadata.keyColumns());
		rest.removeAll(owner.keySet());
		PropertyInfo sequence = null;
		for (PropertyInfo property : metadata.properties().values()) {
			if (rest.size() == 1 && rest.get(0).equals(property.column()) && property.valueType() == BigInteger.class) {
				sequence = property;
			}
		}
		if (owner.isEmpty() || sequence == null) {
			throw new IllegalStateException("A " + metadata.entityInterface().getSimpleName() + " needs its key (" + metadata.keyColumns() + ")");
		}
		List<Object> values = new ArrayList<Object>();
		Object max = query("SELECT MAX(" + sequence.column() + ") AS M FROM " + metadata.tableName() + where(owner, values), values).get(0).get("M");
		owner.put(sequence.column(), max == null ? BigInteger.ONE : new java.math.BigDecimal(max.toString()).toBigInteger().add(BigInteger.ONE));
		return metadata.newId(owner);
	}

	/** ' ' for a text property over a character column, else null. */
	private static Object blankText(String table, PropertyInfo property) {
		if (property.valueType() != String.class) {
			return null;
		}
		return TEXT_COLUMNS.computeIfAbsent(table + "." + property.column(), name -> {
			String type = columnMetadata(table, property.column(), "TYPE_NAME");
			return type != null && type.toUpperCase().contains("CHAR");
		}) ? " " : null;
	}

	/** The declared size of a text column, 0 when unknown. */
	private static int columnSize(String table, String column) {
		String size = columnMetadata(table, column, "COLUMN_SIZE");
		return size == null ? 0 : Integer.parseInt(size);
	}

	/** A field of the column's description in the database (TYPE_NAME, COLUMN_SIZE), null when unknown. */
	private static String columnMetadata(String table, String column, String field) {
		try (ResultSet columns = connection().getMetaData().getColumns(null, null, table, column)) {
			return columns.next() ? columns.getString(field) : null;
		} catch (SQLException e) {
			return null;
		}
	}

	private static String where(Map<String, Object> match, List<Object> values) {
		StringBuilder where = new StringBuilder(" WHERE ");
		String separator = "";
		for (Map.Entry<String, Object> column : match.entrySet()) {
			where.append(separator).append(column.getKey()).append(" = ?");
			values.add(Values.toDb(column.getValue()));
			separator = " AND ";
		}
		return where.toString();
	}

	private static Map<String, Object> readRow(EntityMetadata metadata, Map<String, Object> key) {
		List<Object> values = new ArrayList<Object>();
		List<Map<String, Object>> rows = query("SELECT * FROM " + metadata.tableName() + where(key, values), values);
		return rows.isEmpty() ? null : rows.get(0);
	}

	private static Connection connection() {
		return ((FrameworkSession) SessionHolder.getSession()).getConnection();
	}

	public static List<Map<String, Object>> query(String sql, List<Object> values) {
		try (PreparedStatement statement = connection().prepareStatement(sql)) {
			bind(statement, values);
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			try (ResultSet result = statement.executeQuery()) {
				ResultSetMetaData columns = result.getMetaData();
				while (result.next()) {
					Map<String, Object> row = new LinkedHashMap<String, Object>();
					for (int i = 1; i <= columns.getColumnCount(); i++) {
						Object value = result.getObject(i);
						row.put(columns.getColumnLabel(i).toUpperCase(), value instanceof java.sql.Clob ? result.getString(i) : value);
					}
					rows.add(row);
				}
			}
			return rows;
		} catch (SQLException e) {
			throw new IllegalStateException(e.getMessage() + " [" + sql + "] " + values, e);
		}
	}

	private static int execute(String sql, List<Object> values) {
		try (PreparedStatement statement = connection().prepareStatement(sql)) {
			bind(statement, values);
			return statement.executeUpdate();
		} catch (SQLException e) {
			throw new IllegalStateException(e.getMessage() + " [" + sql + "] " + values, e);
		}
	}

	private static void bind(PreparedStatement statement, List<Object> values) throws SQLException {
		for (int i = 0; i < values.size(); i++) {
			statement.setObject(i + 1, values.get(i));
		}
	}
}
