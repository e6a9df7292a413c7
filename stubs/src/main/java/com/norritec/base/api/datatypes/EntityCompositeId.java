/*
 * Stand-in for the host framework: a key of several parts (columns). The generated subclass
 * keeps its parts, writes them to a map of column name to value (toMap) and reads them back
 * (constructor from a map); the stand-in's store uses those two.
 */
package com.norritec.base.api.datatypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class EntityCompositeId<T> extends EntityId<T> {

	private static final long serialVersionUID = 1L;

	protected EntityCompositeId() {
	}

	/** The subclass reads its parts from the map itself. */
	protected EntityCompositeId(Map<String, Object> valuePairs) {
	}

	/** The key columns and their values, in the order of the key's parts. */
	public abstract Map<String, Object> toMap();

	public String getEntityName() {
		return getEntityInterface() == null ? null : getEntityInterface().getSimpleName();
	}

	public String[] getManyToOneProperties() {
		return new String[0];
	}

	public String[] getSimpleProperties() {
		return new String[0];
	}

	protected Collection<String> getConstructorFields() {
		return toMap().keySet();
	}

	/** The key columns, in the order of the key's parts. */
	public List<String> keyColumns() {
		return new ArrayList<String>(getConstructorFields());
	}

	public List<String> getAllowedNullProperties() {
		return new ArrayList<String>();
	}

	/** A text part of the key: blanks at its end dropped; longer than the column is an error. */
	protected String validateAndFormatStringComponent(String columnName, String value, int size) {
		return validateAndFormatStringComponent(columnName, value, size, false);
	}

	protected String validateAndFormatStringComponent(String columnName, String value, int size, boolean allowNull) {
		if (value == null) {
			return null;
		}
		String formatted = value.replaceAll("\\s+$", "");
		if (formatted.length() > size) {
			throw new IllegalArgumentException("Key part " + columnName.trim() + " is longer than " + size + ": " + value);
		}
		return formatted;
	}

	/** The parts' values joined by commas. */
	public String getIdValue() {
		StringBuilder text = new StringBuilder();
		for (Object value : toMap().values()) {
			if (text.length() > 0) {
				text.append(',');
			}
			text.append(value == null ? "" : value.toString().trim());
		}
		return text.toString();
	}

	/** True when no part has a value. */
	@Override
	public boolean isNull() {
		for (Object value : toMap().values()) {
			if (value != null && !value.toString().trim().isEmpty()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean equals(Object other) {
		return other != null && other.getClass() == getClass() && getIdValue().equals(((EntityCompositeId<?>) other).getIdValue());
	}

	@Override
	public int hashCode() {
		return getIdValue().hashCode();
	}

	@Override
	public String toString() {
		return toMap().toString();
	}
}
