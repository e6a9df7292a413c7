/*
 * Stand-in for the host framework: answers the checks of a value of BillSegmentActionLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BillSegmentActionLookup_Gen extends AbstractComponentLookup<BillSegmentActionLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "BSEG_ACTION_FLG";
	}

	public boolean isDelete() {
		return getLookup().equals(BillSegmentActionLookup.constants.DELETE);
	}
}
