/*
 * Stand-in for the host framework: a column property whose values are Money.
 */
package com.norritec.base.api.changehandling;

import com.norritec.base.support.api.SinglePropertyStaticMetadata;

public class MoneyProperty extends SimpleProperty {

	public MoneyProperty(SinglePropertyStaticMetadata metadata) {
		super(metadata);
	}

	@Override
	public Class<?> valueType() {
		return com.norritec.base.api.datatypes.Money.class;
	}
}
