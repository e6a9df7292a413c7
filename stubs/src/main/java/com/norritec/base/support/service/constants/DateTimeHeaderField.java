/*
 * Stand-in for the host framework: a page header field holding a DateTime.
 */
package com.norritec.base.support.service.constants;

public class DateTimeHeaderField extends DateTimeField {

	public DateTimeHeaderField(String name) {
		super(name);
	}
}
