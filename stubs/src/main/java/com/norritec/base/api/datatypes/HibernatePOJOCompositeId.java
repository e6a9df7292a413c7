/*
 * Stand-in for the host framework: the key of several parts of a plain-object (POJO) form of an
 * entity. Its text shows the parts named by getSimpleProperties and getManyToOneProperties.
 */
package com.norritec.base.api.datatypes;

import java.beans.Introspector;
import java.io.Serializable;
import java.lang.reflect.Method;

public class HibernatePOJOCompositeId implements Serializable {

	private static final long serialVersionUID = 1L;

	public String getEntityName() {
		return null;
	}

	public String[] getManyToOneProperties() {
		return new String[0];
	}

	public String[] getSimpleProperties() {
		return new String[0];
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

	private Object part(String name) {
		String getter = "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
		try {
			Method method = getClass().getMethod(getter);
			return method.invoke(this);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(String.valueOf(getEntityName())).append('[');
		String separator = "";
		for (String[] names : new String[][] { getManyToOneProperties(), getSimpleProperties() }) {
			for (String name : names) {
				text.append(separator).append(Introspector.decapitalize(name)).append('=').append(part(name));
				separator = ", ";
			}
		}
		return text.append(']').toString();
	}

	@Override
	public boolean equals(Object other) {
		return other != null && other.getClass() == getClass() && toString().equals(other.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}
}
