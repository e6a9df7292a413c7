/*
 * Stand-in for the host framework: answers the checks of a value of StartStopEventTypeLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class StartStopEventTypeLookup_Gen extends AbstractComponentLookup<StartStopEventTypeLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "SS_EVT_TYPE_FLG";
	}
}
