/*
 * Stand-in for the host framework: a page field (body) holding a Date.
 */
package com.norritec.base.support.service.constants;

import com.norritec.base.api.datatypes.Date;

public class DateField extends FieldConstant<Date> {

	public DateField(String name) {
		super(name, Date.class);
	}
}
