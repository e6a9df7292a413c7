/*
 * Stand-in for the host framework: answers the checks of a value of ItemStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ItemStatusLookup_Gen extends AbstractComponentLookup<ItemStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "ITEM_STATUS_FLG";
	}

	public boolean isActive() {
		return getLookup().equals(ItemStatusLookup.constants.ACTIVE);
	}
}
