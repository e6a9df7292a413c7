/*
 * Stand-in for the host framework: the text key of a plain-object (POJO) form of an entity.
 */
package com.norritec.base.api.datatypes;

import java.io.Serializable;

public class HibernatePOJOStringId implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String value;

	public HibernatePOJOStringId(String value) {
		this.value = value;
	}

	public String getIdValue() {
		return value;
	}

	public String getFieldName() {
		return null;
	}

	public int fieldSize() {
		return value == null ? 0 : value.length();
	}

	public String getEntityName() {
		return null;
	}

	/** The simple name of the entity's key class. */
	public String getSimpleIdClassName() {
		return null;
	}

	@Override
	public boolean equals(Object other) {
		return other != null && other.getClass() == getClass() && String.valueOf(value).trim().equals(String.valueOf(((HibernatePOJOStringId) other).value).trim());
	}

	@Override
	public int hashCode() {
		return String.valueOf(value).trim().hashCode();
	}

	@Override
	public String toString() {
		return value;
	}
}
