/*
 * Stand-in for the host framework: a page field (body) holding a lookup value (its code).
 */
package com.norritec.base.support.service.constants;

public class LookupField extends FieldConstant<String> {

	public LookupField(String name) {
		super(name, String.class);
	}
}
