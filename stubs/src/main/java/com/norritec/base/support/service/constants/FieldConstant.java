/*
 * Stand-in for the host framework: a field of a page service's structure (a name the page's
 * header, body or list rows are read and written by) and the type of its value. A value put
 * under the field is kept as given; get converts it to the field's type.
 */
package com.norritec.base.support.service.constants;

public abstract class FieldConstant<T> {

	private final String name;
	private final Class<T> type;

	protected FieldConstant(String name, Class<T> type) {
		this.name = name == null ? null : name.trim();
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public Class<T> getType() {
		return type;
	}

	/** The value converted to the field's type (text from a request, an id, a lookup ...). */
	public T convert(Object value) {
		return type.cast(FieldValues.convert(value, type));
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof FieldConstant && ((FieldConstant<?>) other).name.equals(name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
