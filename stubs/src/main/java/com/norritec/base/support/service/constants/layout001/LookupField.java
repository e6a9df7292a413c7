/*
 * Stand-in for the host framework: a page field holding a lookup value, under the name the
 * 001 part's generated classes use: they give the lookup twice as type arguments
 * (LookupField<X, X>) where the other parts give it once. Same field as
 * constants.LookupField; the stand-in reads the lookup's class from the first argument.
 */
package com.norritec.base.support.service.constants.layout001;

public class LookupField<T, L> extends com.norritec.base.support.service.constants.LookupField<T> {

	public LookupField(String name) {
		super(name);
	}
}
