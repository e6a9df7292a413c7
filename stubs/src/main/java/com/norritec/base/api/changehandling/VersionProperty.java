/*
 * Stand-in for the host framework: the VERSION column of an entity's table.
 */
package com.norritec.base.api.changehandling;

import com.norritec.base.api.Property;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Fixed property and column names; only the table name is passed, trimmed.
 */
@SuppressWarnings("rawtypes")
public class VersionProperty implements Property {

	private final PropertyHolder propertyHolder;
	private final String tableName;

	public VersionProperty(PropertyHolder propertyHolder, String tableName) {
		this.propertyHolder = propertyHolder;
		this.tableName = tableName == null ? null : tableName.trim();
	}

	public PropertyHolder getPropertyHolder() {
		return propertyHolder;
	}

	public String getPropertyName() {
		return "version";
	}

	public String getTableName() {
		return tableName;
	}

	public String getColumnName() {
		return "VERSION";
	}
}
