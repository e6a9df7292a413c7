/*
 * Stand-in for the host framework: a page field (body) holding a DateTime.
 */
package com.norritec.base.support.service.constants;

import com.norritec.base.api.datatypes.DateTime;

public class DateTimeField extends FieldConstant<DateTime> {

	public DateTimeField(String name) {
		super(name, DateTime.class);
	}
}
