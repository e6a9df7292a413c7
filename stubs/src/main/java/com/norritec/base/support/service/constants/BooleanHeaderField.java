/*
 * Stand-in for the host framework: a page header field holding a Bool.
 */
package com.norritec.base.support.service.constants;

public class BooleanHeaderField extends BooleanField {

	public BooleanHeaderField(String name) {
		super(name);
	}
}
