/*
 * Stand-in for the host framework: a page header field holding a lookup value (its code).
 */
package com.norritec.base.support.service.constants;

public class LookupHeaderField extends LookupField {

	public LookupHeaderField(String name) {
		super(name);
	}
}
