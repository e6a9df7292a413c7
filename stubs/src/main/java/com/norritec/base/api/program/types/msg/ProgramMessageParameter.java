/*
 * Stand-in for the host framework: a parameter of a program's message (a field's text or a value).
 */
package com.norritec.base.api.program.types.msg;

import com.norritec.base.support.program.types.ProgramValues;

public class ProgramMessageParameter {

	private final Object value;

	public ProgramMessageParameter(Object value) {
		this.value = value;
	}

	public String getText() {
		return ProgramValues.text(value).trim();
	}
}
