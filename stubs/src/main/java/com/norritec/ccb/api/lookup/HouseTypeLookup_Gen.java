/*
 * Stand-in for the host framework: answers the checks of a value of HouseTypeLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class HouseTypeLookup_Gen extends AbstractComponentLookup<HouseTypeLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "HOUSE_TYPE_FLG";
	}
}
