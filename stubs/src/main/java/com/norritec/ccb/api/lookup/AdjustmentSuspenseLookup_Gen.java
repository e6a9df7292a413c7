/*
 * Stand-in for the host framework: answers the checks of a value of AdjustmentSuspenseLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class AdjustmentSuspenseLookup_Gen extends AbstractComponentLookup<AdjustmentSuspenseLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "ADJ_SUSP_FLG";
	}
}
