/*
 * Stand-in for the host framework: a page field (body) holding a Time.
 */
package com.norritec.base.support.service.constants;

import com.norritec.base.api.datatypes.Time;

public class TimeField extends FieldConstant<Time> {

	public TimeField(String name) {
		super(name, Time.class);
	}
}
