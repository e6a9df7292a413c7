/*
 * Stand-in for the host framework: a field of a list row or of the maintained entity's row holding a BigInteger.
 */
package com.norritec.base.support.service.constants;

public class BigIntegerRowField extends BigIntegerField {

	public BigIntegerRowField(String name) {
		super(name);
	}
}
