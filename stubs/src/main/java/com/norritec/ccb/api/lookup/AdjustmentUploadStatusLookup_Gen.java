/*
 * Stand-in for the host framework: answers the checks of a value of AdjustmentUploadStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class AdjustmentUploadStatusLookup_Gen extends AbstractComponentLookup<AdjustmentUploadStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "ADJ_STG_UP_STATUS_FLG";
	}

	public boolean isPending() {
		return getLookup().equals(AdjustmentUploadStatusLookup.constants.PENDING);
	}
}
