/*
 * Stand-in for the host framework: how an entity page maintenance moves an entity's values
 * between its DTO and a page element. The page's row fields are named by the entity's columns
 * (STMT_ID, AMOUNT ...); the metadata of the entity (EntityMetadata) says which property each
 * column belongs to. A reference is shown by its key value.
 */
package com.norritec.base.support.pagemaintenance;

import java.beans.Introspector;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.base.support.persistence.EntityMetadata;
import com.norritec.base.support.persistence.EntityMetadata.PropertyInfo;
import com.norritec.base.support.persistence.EntityStore;
import com.norritec.base.support.service.constants.FieldValues;

@SuppressWarnings({ "rawtypes", "unchecked" })
final class EntityRows {

	private EntityRows() {
	}

	/** Puts the entity's key columns and the columns of its properties into the element. */
	static void toElement(Class<?> entityInterface, DataTransferObject dto, DataElement element) {
		EntityMetadata metadata = EntityMetadata.of(entityInterface);
		Id id = ((AbstractDataTransferObject) dto).getId();
		if (id instanceof EntityId && !id.isNull()) {
			for (Map.Entry<String, Object> key : metadata.keyValues((EntityId<?>) id).entrySet()) {
				element.put(key.getKey(), key.getValue());
			}
		}
		for (PropertyInfo property : metadata.properties().values()) {
			if (property.isKeyPart() || property.kind() == PropertyInfo.Kind.CHILDREN) {
				continue;
			}
			List<String> columns = metadata.columnsOf(property.name());
			if (columns.size() != 1) {
				continue;
			}
			Object value = value(dto, property);
			if (value != null) {
				element.put(columns.get(0), value instanceof Id ? FieldValues.idValue((Id) value) : value);
			}
		}
	}

	/** The key the element's key columns name, or null when they are blank. */
	static EntityId<?> keyOf(Class<?> entityInterface, Map<String, Object> fields) {
		EntityMetadata metadata = EntityMetadata.of(entityInterface);
		Map<String, Object> key = new LinkedHashMap<String, Object>();
		for (String column : metadata.keyColumns()) {
			Object value = fields.get(column);
			String text = FieldValues.text(value);
			if (text == null || text.trim().isEmpty()) {
				return null;
			}
			key.put(column, value instanceof Date || value instanceof DateTime ? value : text.trim());
		}
		return metadata.newId(key);
	}

	/** Sets the DTO's properties whose column the element holds. */
	static void fromElement(Class<?> entityInterface, Map<String, Object> fields, DataTransferObject dto) {
		EntityMetadata metadata = EntityMetadata.of(entityInterface);
		for (PropertyInfo property : metadata.properties().values()) {
			if (property.isKeyPart() || property.kind() == PropertyInfo.Kind.CHILDREN || property.kind() == PropertyInfo.Kind.VERSION) {
				continue;
			}
			List<String> columns = metadata.columnsOf(property.name());
			if (columns == null || columns.isEmpty() || !fields.keySet().containsAll(columns)
					|| columns.size() != 1 && property.kind() != PropertyInfo.Kind.REFERENCE) {
				continue;
			}
			Object value = fields.get(columns.get(0));
			if (property.kind() == PropertyInfo.Kind.REFERENCE) {
				// a reference of several columns (a composite key) takes each of them
				Class<?> target = property.referencedEntity();
				Map<String, Object> key = new LinkedHashMap<String, Object>();
				boolean blank = false;
				for (int i = 0; i < columns.size(); i++) {
					String text = FieldValues.text(fields.get(columns.get(i)));
					blank |= text == null || text.trim().isEmpty();
					key.put(EntityMetadata.of(target).keyColumns().get(i), text == null ? null : text.trim());
				}
				value = blank ? null : EntityMetadata.of(target).newId(key);
			}
			set(dto, property, value);
		}
	}

	/** Drops the excluded properties' values from the DTO (they are named by property or column). */
	static void exclude(DataTransferObject dto, Map<String, Object> exclusionFields) {
		if (exclusionFields == null) {
			return;
		}
		EntityMetadata metadata = EntityMetadata.of(((AbstractDataTransferObject) dto).getEntityInterface());
		for (PropertyInfo property : metadata.properties().values()) {
			List<String> columns = property.kind() == PropertyInfo.Kind.CHILDREN ? null : metadata.columnsOf(property.name());
			if (exclusionFields.containsKey(property.name()) || columns != null && columns.size() == 1 && exclusionFields.containsKey(columns.get(0))) {
				set(dto, property, null);
			}
		}
	}

	/** Adds a copy of each child of the original owner's list (named by list or by property) under the new owner. */
	static void copyChildren(BusinessEntity originalOwner, BusinessEntity newOwner, String listName) {
		Class<?> ownerInterface = EntityStore.entityInterfaceOf(originalOwner);
		for (PropertyInfo property : EntityMetadata.of(ownerInterface).properties().values()) {
			if (property.kind() != PropertyInfo.Kind.CHILDREN || property.childEntity() == null
					|| !property.name().equalsIgnoreCase(listName) && !Introspector.decapitalize(property.childEntity().getSimpleName()).equalsIgnoreCase(listName)) {
				continue;
			}
			Class<?> child = property.childEntity();
			EntityMetadata childMetadata = EntityMetadata.of(child);
			List<String> parentColumns = EntityStore.parentColumns(child, ownerInterface);
			Map<String, Object> newOwnerKey = EntityMetadata.of(ownerInterface).keyValues(EntityStore.idOf(newOwner));
			List<Object> newOwnerValues = new java.util.ArrayList<Object>(newOwnerKey.values());
			for (Object original : EntityStore.loadChildren(originalOwner, child)) {
				AbstractDataTransferObject dto = (AbstractDataTransferObject) ((BusinessEntity) original).getDTO();
				Map<String, Object> key = childMetadata.keyValues((EntityId<?>) dto.getId());
				for (int i = 0; i < parentColumns.size() && i < newOwnerValues.size(); i++) {
					key.put(parentColumns.get(i), newOwnerValues.get(i));
				}
				dto.setId(childMetadata.newId(key));
				dto.newEntity();
			}
		}
	}

	/** The DTO's value of a property (a reference as its id). */
	static Object value(DataTransferObject dto, PropertyInfo property) {
		String name = capitalized(property.name());
		String[] getters = property.kind() == PropertyInfo.Kind.REFERENCE ? new String[] { "get" + name + "Id", "get" + name, "fetch" + name + "Id" }
				: new String[] { "get" + name, "is" + name, "fetch" + name };
		for (String getter : getters) {
			Method method = method(dto.getClass(), getter, 0);
			if (method != null) {
				try {
					return method.invoke(dto);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Cannot read " + property.name() + " of " + dto.getClass().getName(), e);
				}
			}
		}
		return ((AbstractDataTransferObject) dto).get(property.name());
	}

	/** Sets a property of the DTO: its setter (the value converted to the setter's type), else its map. */
	static void set(DataTransferObject dto, PropertyInfo property, Object value) {
		String name = capitalized(property.name());
		for (String setter : new String[] { "set" + name, "set" + name + "Id" }) {
			Method method = method(dto.getClass(), setter, 1);
			if (method != null) {
				try {
					method.invoke(dto, convert(value, method.getParameterTypes()[0]));
					return;
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Cannot set " + property.name() + " of " + dto.getClass().getName(), e);
				}
			}
		}
		Class<?> type = property.valueType();
		((AbstractDataTransferObject) dto).set(property.name(), type == null || property.kind() == PropertyInfo.Kind.REFERENCE ? value : convert(value, type));
	}

	static Object convert(Object value, Class<?> type) {
		if (value == null) {
			return type == boolean.class ? Boolean.FALSE : null;
		}
		if (type.isInstance(value) || type.isPrimitive() && !(value instanceof String)) {
			return value;
		}
		String text = FieldValues.text(value).trim();
		if (Lookup.class.isAssignableFrom(type)) {
			return text.isEmpty() ? null : LookupHelper.getLookupInstance(type, text);
		}
		if (EntityId.class.isAssignableFrom(type)) {
			try {
				return type.getConstructor(String.class).newInstance(text);
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException("Cannot make a " + type.getSimpleName() + " of " + text, e);
			}
		}
		if (type == boolean.class || type == Boolean.class) {
			return Bool.valueOf(text).isTrue();
		}
		if (type == int.class || type == Integer.class) {
			return Integer.valueOf(text);
		}
		if (type == long.class || type == Long.class) {
			return Long.valueOf(text);
		}
		return FieldValues.convert(value, type);
	}

	private static Method method(Class<?> type, String name, int parameters) {
		for (Method method : type.getMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == parameters && method.getDeclaringClass() != AbstractDataTransferObject.class
					&& method.getDeclaringClass() != Object.class) {
				return method;
			}
		}
		return null;
	}

	private static String capitalized(String name) {
		return Character.toUpperCase(name.charAt(0)) + name.substring(1);
	}
}
