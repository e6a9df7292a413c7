/*
 * Stand-in for the host framework: a column property whose values are DateTime.
 */
package com.norritec.base.api.changehandling;

import com.norritec.base.support.api.SinglePropertyStaticMetadata;

public class DateTimeProperty extends SimpleProperty {

	public DateTimeProperty(SinglePropertyStaticMetadata metadata) {
		super(metadata);
	}

	@Override
	public Class<?> valueType() {
		return com.norritec.base.api.datatypes.DateTime.class;
	}
}
