/*
 * Stand-in for the host framework: a page field (body) holding a Bool.
 */
package com.norritec.base.support.service.constants;

import com.norritec.base.api.datatypes.Bool;

public class BooleanField extends FieldConstant<Bool> {

	public BooleanField(String name) {
		super(name, Bool.class);
	}
}
