/*
 * Stand-in for the host framework: the ordered substitution values of a server message.
 */
package com.norritec.base.domain.common.message;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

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

	public List<String> getParameterTypes() {
		return types;
	}

	public int getSize() {
		return parameters.size();
	}
}
