/*
 * Stand-in for the host framework: a page header field holding a BigInteger.
 */
package com.norritec.base.support.service.constants;

public class BigIntegerHeaderField extends BigIntegerField {

	public BigIntegerHeaderField(String name) {
		super(name);
	}
}
