/*
 * Stand-in for the host framework: the boolean datatype. Stored as 'Y' / 'N'; printed as
 * "true" / "false". Not final, so that the code's casts of QueryResultRow.get's value to it compile.
 */
package com.norritec.base.api.datatypes;

import java.io.Serializable;

public class Bool implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final Bool TRUE = new Bool(true);
	public static final Bool FALSE = new Bool(false);

	private final boolean value;

	private Bool(boolean value) {
		this.value = value;
	}

	public static Bool valueOf(boolean value) {
		return value ? TRUE : FALSE;
	}

	public static Bool valueOf(Boolean value) {
		return value != null && value.booleanValue() ? TRUE : FALSE;
	}

	/**
	 * "Y" and "true" (any case) are true; anything else is false.
	 */
	public static Bool valueOf(String value) {
		return valueOf(value != null && ("Y".equalsIgnoreCase(value.trim()) || "true".equalsIgnoreCase(value.trim())));
	}

	public boolean isTrue() {
		return value;
	}

	public boolean isFalse() {
		return !value;
	}

	public boolean value() {
		return value;
	}

	public Boolean asJavaBoolean() {
		return Boolean.valueOf(value);
	}

	/** The database code: "Y" or "N". */
	public String toDatabaseValue() {
		return value ? "Y" : "N";
	}

	public String toLocalizedString() {
		return value ? "Y" : "N";
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Bool && ((Bool) other).value == value;
	}

	@Override
	public int hashCode() {
		return value ? 1 : 0;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
