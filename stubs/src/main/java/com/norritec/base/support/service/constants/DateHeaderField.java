/*
 * Stand-in for the host framework: a page header field holding a Date.
 */
package com.norritec.base.support.service.constants;

public class DateHeaderField extends DateField {

	public DateHeaderField(String name) {
		super(name);
	}
}
