/*
 * Stand-in for the host framework: a field of a list row or of the maintained entity's row holding a DateTime.
 */
package com.norritec.base.support.service.constants;

public class DateTimeRowField extends DateTimeField {

	public DateTimeRowField(String name) {
		super(name);
	}
}
