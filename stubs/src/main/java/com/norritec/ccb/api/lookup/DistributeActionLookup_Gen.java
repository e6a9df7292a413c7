/*
 * Stand-in for the host framework: answers the checks of a value of DistributeActionLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DistributeActionLookup_Gen extends AbstractComponentLookup<DistributeActionLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "DISTRIBUTE_ACTION_FLG";
	}
}
