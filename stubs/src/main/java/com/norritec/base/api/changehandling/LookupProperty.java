/*
 * Stand-in for the host framework: a column property holding a lookup code. The lookup interface
 * is the type argument of the field that declares the property (read by the entity store).
 */
package com.norritec.base.api.changehandling;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;

public class LookupProperty<L> extends SimpleProperty {

	public LookupProperty(SinglePropertyStaticMetadata metadata) {
		super(metadata);
	}

	@Override
	public Class<?> valueType() {
		return Lookup.class;
	}
}
