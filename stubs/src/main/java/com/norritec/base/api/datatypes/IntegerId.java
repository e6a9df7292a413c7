/*
 * Stand-in for the host framework: a key of one number column.
 */
package com.norritec.base.api.datatypes;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Map;

public abstract class IntegerId<T> extends EntityId<T> {

	private static final long serialVersionUID = 1L;

	private final BigInteger value;

	protected IntegerId(BigInteger value) {
		this.value = value;
	}

	@SuppressWarnings("rawtypes")
	protected IntegerId(Map valuePairs) {
		Object v = valuePairs.get(getFieldName());
		this.value = v == null ? null : new BigInteger(v.toString().trim());
	}

	/** The key column. */
	public abstract String getFieldName();

	public int fieldSize() {
		return value == null ? 0 : value.toString().length();
	}

	@SuppressWarnings("rawtypes")
	protected Class getUserTypeClass() {
		return null;
	}

	public String getEntityName() {
		return getEntityInterface() == null ? null : getEntityInterface().getSimpleName();
	}

	public BigInteger getIdValue() {
		return value;
	}

	public Map<String, Object> toMap() {
		return Collections.<String, Object>singletonMap(getFieldName().trim(), value);
	}

	@Override
	public boolean isNull() {
		return value == null;
	}

	@Override
	public boolean equals(Object other) {
		return other != null && other.getClass() == getClass() && String.valueOf(value).equals(String.valueOf(((IntegerId<?>) other).value));
	}

	@Override
	public int hashCode() {
		return String.valueOf(value).hashCode();
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
