/*
 * Stand-in for the host framework: a field of a list row or of the maintained entity's row holding a Date.
 */
package com.norritec.base.support.service.constants;

public class DateRowField extends DateField {

	public DateRowField(String name) {
		super(name);
	}
}
