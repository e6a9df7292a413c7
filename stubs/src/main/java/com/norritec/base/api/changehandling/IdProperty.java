/*
 * Stand-in for the host framework: the key of an entity (its table and key constraint).
 */
package com.norritec.base.api.changehandling;

import com.norritec.base.api.Property;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Holds an entity key's metadata with names trimmed; isEqualTo records an "=" Condition on the
 * key, comparing nothing.
 */
@SuppressWarnings("rawtypes")
public class IdProperty<T> implements Property<T> {

	private final PropertyHolder propertyHolder;
	private final String tableName;
	private final String constraintName;
	private final String owner;

	public IdProperty(PropertyHolder propertyHolder, String tableName, String constraintName, String owner) {
		this.propertyHolder = propertyHolder;
		this.tableName = tableName == null ? null : tableName.trim();
		this.constraintName = constraintName == null ? null : constraintName.trim();
		this.owner = owner == null ? null : owner.trim();
	}

	public PropertyHolder getPropertyHolder() {
		return propertyHolder;
	}

	public String getPropertyName() {
		return "id";
	}

	public String getTableName() {
		return tableName;
	}

	public String getConstraintName() {
		return constraintName;
	}

	public String getOwner() {
		return owner;
	}

	public Condition isEqualTo(Object id) {
		return new Condition("=", this, id);
	}
}
