/*
 * Stand-in for the host framework: base of the DTOs (copies of an entity's values). A generated
 * DTO keeps its values in its own fields; a host entity's DTO may keep them in this class's map
 * by property name (get/set); its money values start at zero, as a generated DTO's do. newEntity
 * inserts the row through the stand-in's EntityStore.
 */
package com.norritec.base.support.impl;

import java.beans.Introspector;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.persistence.EntityStore;

@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class AbstractDataTransferObject<T> implements DataTransferObject<T> {

	private Id id;
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	protected AbstractDataTransferObject() {
	}

	protected Id getAbstractId() {
		return id;
	}

	public Id getId() {
		return id;
	}

	public void setId(Id id) {
		this.id = id;
	}

	/** The entity interface: the DTO's class name without "_DTO". */
	public Class<T> getEntityInterface() {
		return (Class<T>) EntityStore.entityInterfaceOf(this);
	}

	public String entityName() {
		return Introspector.decapitalize(getEntityInterface().getSimpleName());
	}

	/** A value kept by property name (host entities' DTOs). */
	public Object get(String propertyName) {
		return values.get(propertyName);
	}

	public void set(String propertyName, Object value) {
		values.put(propertyName, value);
	}

	public boolean holds(String propertyName) {
		return values.containsKey(propertyName);
	}

	/** A money value kept by property name: zero until one is set. */
	protected Money getMoney(String propertyName) {
		return holds(propertyName) ? (Money) get(propertyName) : Money.ZERO;
	}

	protected T abstractNewEntity() {
		return EntityStore.insert(this);
	}

	public T newEntity() {
		return abstractNewEntity();
	}

	public T getEntity() {
		return id instanceof EntityId && !id.isNull() ? (T) ((EntityId) id).getEntity() : null;
	}

	/** A text value for a column of the given size: blanks at its end dropped (the column checks the size). */
	protected String modifyVarCharString(String propertyName, String value, int size) {
		return value == null ? null : value.replaceAll("\\s+$", "");
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + id + (values.isEmpty() ? "" : ", " + values) + "]";
	}
}
