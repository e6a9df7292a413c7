/*
 * Stand-in for the host framework: a column property whose values are BigInteger.
 */
package com.norritec.base.api.changehandling;

import com.norritec.base.support.api.SinglePropertyStaticMetadata;

public class IntegerProperty extends SimpleProperty {

	public IntegerProperty(SinglePropertyStaticMetadata metadata) {
		super(metadata);
	}

	@Override
	public Class<?> valueType() {
		return java.math.BigInteger.class;
	}
}
