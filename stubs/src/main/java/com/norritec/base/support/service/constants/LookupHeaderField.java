/*
 * Stand-in for the host framework: a page header field holding a lookup value.
 */
package com.norritec.base.support.service.constants;

public class LookupHeaderField<T> extends LookupField<T> {

	public LookupHeaderField(String name) {
		super(name);
	}
}
