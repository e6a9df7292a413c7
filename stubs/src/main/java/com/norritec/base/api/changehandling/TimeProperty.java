/*
 * Stand-in for the host framework: a column property whose values are Time.
 */
package com.norritec.base.api.changehandling;

import com.norritec.base.support.api.SinglePropertyStaticMetadata;

public class TimeProperty extends SimpleProperty {

	public TimeProperty(SinglePropertyStaticMetadata metadata) {
		super(metadata);
	}

	@Override
	public Class<?> valueType() {
		return com.norritec.base.api.datatypes.Time.class;
	}
}
