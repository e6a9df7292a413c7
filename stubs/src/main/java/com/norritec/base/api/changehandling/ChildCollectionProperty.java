/*
 * Stand-in for the host framework: a child list of an entity (rows of the child table whose key
 * starts with the parent's key).
 */
package com.norritec.base.api.changehandling;

import com.norritec.base.api.Property;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("rawtypes")
public class ChildCollectionProperty implements Property {

	private final PropertyHolder propertyHolder;
	private final String propertyName;
	private final String tableName;

	public ChildCollectionProperty(PropertyHolder propertyHolder, String propertyName, String tableName) {
		this.propertyHolder = propertyHolder;
		this.propertyName = propertyName;
		this.tableName = tableName == null ? null : tableName.trim();
	}

	public PropertyHolder getPropertyHolder() {
		return propertyHolder;
	}

	public String getPropertyName() {
		return propertyName;
	}

	/** The child table. */
	public String getTableName() {
		return tableName;
	}

	/** The child entity's properties (its static "properties"). */
	public PropertyHolder getAbstractChildProperties() {
		return null;
	}
}
