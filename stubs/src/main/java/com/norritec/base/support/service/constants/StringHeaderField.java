/*
 * Stand-in for the host framework: a page header field holding a String.
 */
package com.norritec.base.support.service.constants;

public class StringHeaderField extends StringField {

	public StringHeaderField(String name) {
		super(name);
	}
}
