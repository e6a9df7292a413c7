/*
 * Stand-in for the host framework: a field of a list row or of the maintained entity's row holding a lookup value.
 */
package com.norritec.base.support.service.constants;

public class LookupRowField<T> extends LookupField<T> {

	public LookupRowField(String name) {
		super(name);
	}
}
