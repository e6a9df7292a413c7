/*
 * Stand-in for the host framework: answers the checks of a value of AdjustmentFreezeOptionLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class AdjustmentFreezeOptionLookup_Gen extends AbstractComponentLookup<AdjustmentFreezeOptionLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "FREEZE_OPT_FLG";
	}

	public boolean isFreezeAtWill() {
		return getLookup().equals(AdjustmentFreezeOptionLookup.constants.FREEZE_AT_WILL);
	}
}
