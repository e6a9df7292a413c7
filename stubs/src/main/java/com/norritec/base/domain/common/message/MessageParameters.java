/*
 * Stand-in for the host framework: the ordered substitution values of a server message.
 */
package com.norritec.base.domain.common.message;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import com.norritec.base.api.datatypes.Date;

public class MessageParameters {

	private final List<Object> parameters = new ArrayList<Object>();
	private final List<String> types = new ArrayList<String>();

	private void add(Object value, String type) {
		parameters.add(value);
		types.add(type);
	}

	public void addField(Object value) {
		add(value, "FIELD");
	}

	public void addRawString(String value) {
		add(value, "STRING");
	}

	public void addBigDecimal(Object value) {
		add(value, "DECIMAL");
	}

	public void addBigInteger(BigInteger value) {
		add(value, "INTEGER");
	}

	public List<Object> getParameters() {
		return parameters;
	}

	/** Each parameter with its type, in order. */
	public List<ParameterType> getParameterTypes() {
		List<ParameterType> typed = new ArrayList<ParameterType>();
		for (int i = 0; i < parameters.size(); i++) {
			typed.add(new ParameterType(types.get(i), parameters.get(i)));
		}
		return typed;
	}

	public int getSize() {
		return parameters.size();
	}

	/** A parameter and its type (FIELD, STRING, DECIMAL, INTEGER). */
	public static final class ParameterType {

		private final String type;
		private final Object value;

		ParameterType(String type, Object value) {
			this.type = type;
			this.value = value;
		}

		public String getType() {
			return type;
		}

		public Object getValue() {
			return value;
		}

		/** The value as text (a date in its localized form). */
		public String toLocalizedString() {
			return value instanceof Date ? ((Date) value).toLocalizedString() : String.valueOf(value);
		}
	}
}
