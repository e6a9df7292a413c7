/*
 * Stand-in for the host framework: a page field (body) holding a BigInteger.
 */
package com.norritec.base.support.service.constants;

import java.math.BigInteger;

public class BigIntegerField extends FieldConstant<BigInteger> {

	public BigIntegerField(String name) {
		super(name, BigInteger.class);
	}
}
