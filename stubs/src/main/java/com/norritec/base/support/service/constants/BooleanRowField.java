/*
 * Stand-in for the host framework: a field of a list row or of the maintained entity's row holding a Bool.
 */
package com.norritec.base.support.service.constants;

public class BooleanRowField extends BooleanField {

	public BooleanRowField(String name) {
		super(name);
	}
}
