/*
 * Stand-in for the host framework: a page field (body) holding a String.
 */
package com.norritec.base.support.service.constants;

public class StringField extends FieldConstant<String> {

	public StringField(String name) {
		super(name, String.class);
	}
}
