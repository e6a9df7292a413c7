/*
 * Stand-in for the host framework: answers the checks of a value of ActionFlagLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ActionFlagLookup_Gen extends AbstractComponentLookup<ActionFlagLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "ACTION_FLG";
	}
}
