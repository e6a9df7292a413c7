/*
 * Stand-in for the host framework: a field of a list row or of the maintained entity's row holding a String.
 */
package com.norritec.base.support.service.constants;

public class StringRowField extends StringField {

	public StringRowField(String name) {
		super(name);
	}
}
