/*
 * Stand-in for the host framework: answers the checks of a value of LocationHistoryTypeLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class LocationHistoryTypeLookup_Gen extends AbstractComponentLookup<LocationHistoryTypeLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "LOC_HIST_TYP_FLG";
	}
}
