/*
 * Stand-in for the host framework: a reference from an entity's row to another entity (T).
 * The project's generated code names the foreign-key constraint; its columns are then the key
 * columns of T. A host entity's reference names its foreign-key column(s) instead, with the
 * constructor that takes the referenced entity's interface.
 */
package com.norritec.base.api.changehandling;

import java.util.ArrayList;
import java.util.List;

import com.norritec.base.api.Property;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("rawtypes")
public class ManyToOnePropertyValue<T> implements Property<T> {

	private final PropertyHolder propertyHolder;
	private final String propertyName;
	private final String tableName;
	private final String dbName;
	private final String owner;
	private final boolean fkIsPK;
	private final boolean fkIsOptional;
	private final Class<T> referencedEntity;
	private final List<String> foreignKeyColumns;

	public ManyToOnePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner,
			boolean fkIsPK, boolean fkIsOptional) {
		this.propertyHolder = propertyHolder;
		this.propertyName = propertyName;
		this.tableName = tableName == null ? null : tableName.trim();
		this.dbName = dbName == null ? null : dbName.trim();
		this.owner = owner == null ? null : owner.trim();
		this.fkIsPK = fkIsPK;
		this.fkIsOptional = fkIsOptional;
		this.referencedEntity = null;
		this.foreignKeyColumns = null;
	}

	/**
	 * A host entity's reference: the foreign-key column(s) of this entity's table (in the order of
	 * the referenced key's parts) and the referenced entity's interface.
	 */
	public ManyToOnePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, Class<T> referencedEntity,
			String... foreignKeyColumns) {
		this.propertyHolder = propertyHolder;
		this.propertyName = propertyName;
		this.tableName = tableName == null ? null : tableName.trim();
		this.dbName = null;
		this.owner = null;
		this.fkIsPK = false;
		this.fkIsOptional = true;
		this.referencedEntity = referencedEntity;
		this.foreignKeyColumns = new ArrayList<String>();
		for (String column : foreignKeyColumns) {
			this.foreignKeyColumns.add(column.trim());
		}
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

	/** The foreign-key constraint's name. */
	public String getDbName() {
		return dbName;
	}

	public String getOwner() {
		return owner;
	}

	public boolean isPKForeignKeyProperty() {
		return fkIsPK;
	}

	public boolean isOptionalFKProperty() {
		return fkIsOptional;
	}

	/** The foreign-key columns when they were given, else null (then they are T's key columns). */
	public List<String> getForeignKeyColumns() {
		return foreignKeyColumns;
	}

	/**
	 * The referenced entity's interface: the one given, else the entity whose EntityProperties
	 * declare this class (X.EntityProperties.ReferenceProperty references X).
	 */
	@SuppressWarnings("unchecked")
	public Class<T> getReferencedEntity() {
		if (referencedEntity != null) {
			return referencedEntity;
		}
		for (Class<?> c = getClass(); c != null && c != ManyToOnePropertyValue.class; c = c.getSuperclass()) {
			Class<?> holder = c.getEnclosingClass();
			Class<?> entity = holder == null ? null : holder.getEnclosingClass();
			if (entity != null && entity.isInterface()) {
				return (Class<T>) entity;
			}
		}
		return null;
	}

	public String getReferencedTableName() {
		return null;
	}

	public boolean isOldVersion() {
		return false;
	}

	public boolean isNewVersion() {
		return true;
	}

	/** The reference's value before the change (the same metadata). */
	public ManyToOnePropertyValue getOldValue() {
		return new ManyToOnePropertyValue(propertyHolder, propertyName, tableName, dbName, owner, fkIsPK, fkIsOptional);
	}

	/** The condition that the reference differs from its value before the change. */
	public Condition wasChanged() {
		return new Condition("changed", this);
	}

	protected Condition privateEqualTo(Object value) {
		return new Condition("=", this, value);
	}

	@Override
	public String toString() {
		return tableName + "." + propertyName;
	}
}
