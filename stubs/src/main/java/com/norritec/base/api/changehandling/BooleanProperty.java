/*
 * Stand-in for the host framework: a column property whose values are Bool.
 */
package com.norritec.base.api.changehandling;

import com.norritec.base.support.api.SinglePropertyStaticMetadata;

public class BooleanProperty extends SimpleProperty {

	public BooleanProperty(SinglePropertyStaticMetadata metadata) {
		super(metadata);
	}

	@Override
	public Class<?> valueType() {
		return com.norritec.base.api.datatypes.Bool.class;
	}
}
