/*
 * Stand-in for the host framework: a parameter of a program's message given as a field.
 */
package com.norritec.base.api.program.types.msg;

public class FieldMessageParameter extends ProgramMessageParameter {

	public FieldMessageParameter(Object value) {
		super(value);
	}
}
