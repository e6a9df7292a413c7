/*
 * Stand-in for the host framework: the static metadata of one column property of an entity
 * (its name, table, column, whether it is part of the key, size and scale).
 */
package com.norritec.base.support.api;

import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("rawtypes")
public class SinglePropertyStaticMetadata<T> {

	private final PropertyHolder propertyHolder;
	private final String propertyName;
	private final String tableName;
	private final String columnName;
	private final boolean partOfPrimaryKey;
	private final int size;
	private final int scale;

	public SinglePropertyStaticMetadata(PropertyHolder propertyHolder, String propertyName, String tableName, String columnName,
			boolean partOfPrimaryKey, int size, int scale) {
		this.propertyHolder = propertyHolder;
		this.propertyName = propertyName;
		this.tableName = tableName == null ? null : tableName.trim();
		this.columnName = columnName == null ? null : columnName.trim();
		this.partOfPrimaryKey = partOfPrimaryKey;
		this.size = size;
		this.scale = scale;
	}

	public PropertyHolder getPropertyHolder() {
		return propertyHolder;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public String getTableName() {
		return tableName;
	}

	public String getColumnName() {
		return columnName;
	}

	public boolean isPartOfPrimaryKey() {
		return partOfPrimaryKey;
	}

	public int getSize() {
		return size;
	}

	public int getScale() {
		return scale;
	}
}
