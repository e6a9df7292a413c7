/*
 * Stand-in for the host framework: a list row field holding a lookup value, under the name the
 * 001 part's generated classes use (two type arguments, see LookupField of this package).
 */
package com.norritec.base.support.service.constants.layout001;

public class LookupRowField<T, L> extends com.norritec.base.support.service.constants.LookupRowField<T> {

	public LookupRowField(String name) {
		super(name);
	}
}
