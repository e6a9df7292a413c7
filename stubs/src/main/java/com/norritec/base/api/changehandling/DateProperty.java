/*
 * Stand-in for the host framework: a column property whose values are Date.
 */
package com.norritec.base.api.changehandling;

import com.norritec.base.support.api.SinglePropertyStaticMetadata;

public class DateProperty extends SimpleProperty {

	public DateProperty(SinglePropertyStaticMetadata metadata) {
		super(metadata);
	}

	@Override
	public Class<?> valueType() {
		return com.norritec.base.api.datatypes.Date.class;
	}
}
