/*
 * Stand-in for the host framework: the number key of a plain-object (POJO) form of an entity.
 */
package com.norritec.base.api.datatypes;

import java.io.Serializable;
import java.math.BigInteger;

public class HibernatePOJOIntegerId implements Serializable {

	private static final long serialVersionUID = 1L;

	private final BigInteger value;

	public HibernatePOJOIntegerId(BigInteger value) {
		this.value = value;
	}

	public BigInteger getIdValue() {
		return value;
	}

	public String getFieldName() {
		return null;
	}

	public int fieldSize() {
		return value == null ? 0 : value.toString().length();
	}

	public String getEntityName() {
		return null;
	}

	public String getSimpleIdClassName() {
		return null;
	}

	@Override
	public boolean equals(Object other) {
		return other != null && other.getClass() == getClass() && String.valueOf(value).equals(String.valueOf(((HibernatePOJOIntegerId) other).value));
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
