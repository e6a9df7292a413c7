/*
 * Stand-in for the host framework: answers the checks of a value of StopReasonLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class StopReasonLookup_Gen extends AbstractComponentLookup<StopReasonLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "STOP_REASON_FLG";
	}
}
