/*
 * Stand-in for the host framework: a field of a list row or of the maintained entity's row holding a Time.
 */
package com.norritec.base.support.service.constants;

public class TimeRowField extends TimeField {

	public TimeRowField(String name) {
		super(name);
	}
}
