/*
 * Stand-in for the host framework: answers the checks of a value of MeterReadUploadStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class MeterReadUploadStatusLookup_Gen extends AbstractComponentLookup<MeterReadUploadStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "MR_UP_STATUS_FLG";
	}

	public boolean isPending() {
		return getLookup().equals(MeterReadUploadStatusLookup.constants.PENDING);
	}
}
