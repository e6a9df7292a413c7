/*
 * Stand-in for the host framework: a key of one character column.
 */
package com.norritec.base.api.datatypes;

import java.util.Collections;
import java.util.Map;

public abstract class StringId<T> extends EntityId<T> {

	private static final long serialVersionUID = 1L;

	private final String value;

	protected StringId(String value) {
		this.value = value;
	}

	/** The key from a map of column name to value, as toMap gives it. */
	@SuppressWarnings("rawtypes")
	protected StringId(Map valuePairs) {
		Object v = valuePairs.get(getFieldName());
		if (v == null) {
			v = valuePairs.get(getFieldName().trim());
		}
		this.value = v == null ? null : v.toString();
	}

	/** The key column. */
	public abstract String getFieldName();

	public String getEntityName() {
		return getEntityInterface() == null ? null : getEntityInterface().getSimpleName();
	}

	public int fieldSize() {
		return value == null ? 0 : value.length();
	}

	@SuppressWarnings("rawtypes")
	protected Class getUserTypeClass() {
		return null;
	}

	protected boolean isVarChar() {
		return false;
	}

	public String getIdValue() {
		return value;
	}

	public String getTrimmedValue() {
		return value == null ? null : value.trim();
	}

	public Map<String, Object> toMap() {
		return Collections.<String, Object>singletonMap(getFieldName().trim(), value);
	}

	@Override
	public boolean isNull() {
		return value == null || value.trim().isEmpty();
	}

	@Override
	public boolean equals(Object other) {
		return other != null && other.getClass() == getClass()
				&& String.valueOf(getTrimmedValue()).equals(String.valueOf(((StringId<?>) other).getTrimmedValue()));
	}

	@Override
	public int hashCode() {
		return String.valueOf(getTrimmedValue()).hashCode();
	}

	@Override
	public String toString() {
		return value;
	}
}
