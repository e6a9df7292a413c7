/*
 * Stand-in for the host framework: which list of an entity's page holds a child list of the
 * entity. The host's page metadata links them; the stand-in takes the child list the entity (its
 * code's extension) declares under the list's name, else the one whose table has the most columns
 * among the list row's fields (at least one of its key columns beyond the owner's key); a list the page
 * does not define (the host's own maintenance of an entity) is the child list of its name (or of its
 * table's name). Rows that hold the whole key of a child list of those children (at any depth) are its rows.
 */
package com.norritec.base.support.pagemaintenance;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.persistence.EntityMetadata;
import com.norritec.base.support.persistence.EntityMetadata.PropertyInfo;
import com.norritec.base.support.persistence.EntityStore;
import com.norritec.base.support.service.constants.FieldValues;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;

@SuppressWarnings("rawtypes")
final class ChildLists {

	private ChildLists() {
	}

	/** The child list property of a page's list: the one named like it, else the one its rows stand for, or null. */
	static PropertyInfo childListOf(Class<?> entityInterface, ListDefinition list) {
		PropertyInfo named = childListNamed(EntityStore.extensionOf(entityInterface), list.getName());
		return named != null || list.getElementDefinition() == null ? named : childListOf(entityInterface, list.getElementDefinition());
	}

	/** The child lists from the entity down to the one the list's rows stand for (empty when none). */
	static List<PropertyInfo> childPathOf(Class<?> entityInterface, ListDefinition list) {
		List<PropertyInfo> path = new ArrayList<PropertyInfo>();
		DataElementDefinition rows = list.getElementDefinition();
		for (PropertyInfo children = childListOf(entityInterface, list); children != null; children = rows == null ? null
				: childListOf(children.childEntity(), rows)) {
			if (!path.isEmpty() && !rows.getFieldNames().containsAll(EntityMetadata.of(children.childEntity()).keyColumns())) {
				break;
			}
			path.add(children);
		}
		return path;
	}

	/** The child list property of the entity the list's rows stand for, or null. */
	static PropertyInfo childListOf(Class<?> entityInterface, DataElementDefinition rowDefinition) {
		PropertyInfo best = null;
		int bestCount = 0;
		for (PropertyInfo property : EntityMetadata.of(entityInterface).properties().values()) {
			if (property.kind() != PropertyInfo.Kind.CHILDREN || property.childEntity() == null) {
				continue;
			}
			EntityMetadata child = EntityMetadata.of(property.childEntity());
			Set<String> columns = new HashSet<String>(child.keyColumns());
			boolean keyColumn = false;
			List<String> ownerKey = EntityStore.parentColumns(property.childEntity(), entityInterface);
			for (String column : child.keyColumns()) {
				keyColumn |= rowDefinition.getFieldNames().contains(column) && !ownerKey.contains(column);
			}
			for (PropertyInfo childProperty : child.properties().values()) {
				if (childProperty.kind() != PropertyInfo.Kind.CHILDREN) {
					columns.addAll(child.columnsOf(childProperty.name()));
				}
			}
			columns.retainAll(rowDefinition.getFieldNames());
			if (keyColumn && columns.size() > bestCount) {
				best = property;
				bestCount = columns.size();
			}
		}
		return best;
	}

	/**
	 * The child list property named like the list (its property name, its child entity's name, or
	 * its child table's name without the prefix, as the host's pages name their lists: REG_READ for
	 * CI_REG_READ), or null.
	 */
	static PropertyInfo childListNamed(Class<?> entityInterface, String listName) {
		String wanted = listName.replaceAll("[^A-Za-z0-9]", "").toLowerCase();
		for (PropertyInfo property : EntityMetadata.of(entityInterface).properties().values()) {
			if (property.kind() == PropertyInfo.Kind.CHILDREN && property.childEntity() != null
					&& (property.name().toLowerCase().equals(wanted) || property.childEntity().getSimpleName().toLowerCase().equals(wanted)
							|| EntityMetadata.of(property.childEntity()).tableName().replaceFirst("^[A-Za-z0-9]+_", "").replace("_", "")
									.toLowerCase().equals(wanted))) {
				return property;
			}
		}
		return null;
	}

	/** The entity's child list (its getter of the property), or null when it has none. */
	static SimpleEntityList entityList(BusinessEntity entity, PropertyInfo children) {
		String name = "get" + Character.toUpperCase(children.name().charAt(0)) + children.name().substring(1);
		try {
			Method getter = entity.getClass().getMethod(name);
			Object list = getter.invoke(entity);
			return list instanceof SimpleEntityList ? (SimpleEntityList) list : null;
		} catch (ReflectiveOperationException | RuntimeException e) {
			return null;
		}
	}

	/** The row's columns that refer to the owner take the owner's key (when the row leaves them blank). */
	static void takeParentKey(DataElement row, Class<?> childInterface, Class<?> ownerInterface, BusinessEntity owner) {
		List<String> parentColumns = EntityStore.parentColumns(childInterface, ownerInterface);
		Map<String, Object> ownerKey = EntityMetadata.of(ownerInterface).keyValues((EntityId<?>) owner.getId());
		int i = 0;
		for (Object value : ownerKey.values()) {
			if (i < parentColumns.size()) {
				String column = parentColumns.get(i++);
				String text = FieldValues.text(row.get(column));
				if (text == null || text.trim().isEmpty()) {
					row.put(column, value);
				}
			}
		}
	}
}
