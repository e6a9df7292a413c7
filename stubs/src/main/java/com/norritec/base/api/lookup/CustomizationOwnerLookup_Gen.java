/*
 * Stand-in for the host framework: answers the checks of a value of CustomizationOwnerLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CustomizationOwnerLookup_Gen extends AbstractComponentLookup<CustomizationOwnerLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "OWNER_FLG";
	}
}
