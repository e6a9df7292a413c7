/*
 * Stand-in for the host framework: answers the checks of a value of AdjustmentStagingControlStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class AdjustmentStagingControlStatusLookup_Gen extends AbstractComponentLookup<AdjustmentStagingControlStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "ADJ_STG_CTL_STATUS_FLG";
	}

	public boolean isPending() {
		return getLookup().equals(AdjustmentStagingControlStatusLookup.constants.PENDING);
	}
}
