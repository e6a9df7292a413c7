/*
 * Stand-in for the host framework: a text constant of a program.
 */
package com.norritec.base.api.program.types;

public class StringLiteral {

	private final String value;

	public StringLiteral(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return value;
	}
}
