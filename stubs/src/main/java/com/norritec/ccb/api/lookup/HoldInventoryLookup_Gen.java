/*
 * Stand-in for the host framework: answers the checks of a value of HoldInventoryLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class HoldInventoryLookup_Gen extends AbstractComponentLookup<HoldInventoryLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "HOLD_INV_FLG";
	}
}
