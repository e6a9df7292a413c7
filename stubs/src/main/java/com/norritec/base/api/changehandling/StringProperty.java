/*
 * Stand-in for the host framework: a column property whose values are String.
 */
package com.norritec.base.api.changehandling;

import com.norritec.base.support.api.SinglePropertyStaticMetadata;

public class StringProperty extends SimpleProperty {

	public StringProperty(SinglePropertyStaticMetadata metadata) {
		super(metadata);
	}

	@Override
	public Class<?> valueType() {
		return String.class;
	}
}
