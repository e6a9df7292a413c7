/*
 * Stand-in for the host framework: what the stand-in knows of an entity, read from its static
 * "properties" metadata: its table, key columns, and the column of each property.
 */
package com.norritec.base.support.persistence;

import java.util.List;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityId;

public abstract class EntityMetadata {

	/** The metadata of an entity interface (host or project). */
	public static EntityMetadata of(Class<?> entityInterface) {
		throw new UnsupportedOperationException("not yet: " + entityInterface);
	}

	/** The entity interface of a simple name as object queries write it ("ServiceAgreement"), or null. */
	public static Class<?> entityNamed(String simpleName) {
		throw new UnsupportedOperationException("not yet: " + simpleName);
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
}
