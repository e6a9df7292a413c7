/*
 * Stand-in for the host framework: a column property whose values are BigDecimal.
 */
package com.norritec.base.api.changehandling;

import com.norritec.base.support.api.SinglePropertyStaticMetadata;

public class DecimalProperty extends SimpleProperty {

	public DecimalProperty(SinglePropertyStaticMetadata metadata) {
		super(metadata);
	}

	@Override
	public Class<?> valueType() {
		return com.ibm.icu.math.BigDecimal.class;
	}
}
