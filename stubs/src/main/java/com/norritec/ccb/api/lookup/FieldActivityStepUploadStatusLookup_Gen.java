/*
 * Stand-in for the host framework: answers the checks of a value of FieldActivityStepUploadStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class FieldActivityStepUploadStatusLookup_Gen extends AbstractComponentLookup<FieldActivityStepUploadStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "FA_STP_UP_STAT_FLG";
	}

	public boolean isComplete() {
		return getLookup().equals(FieldActivityStepUploadStatusLookup.constants.COMPLETE);
	}

	public boolean isPending() {
		return getLookup().equals(FieldActivityStepUploadStatusLookup.constants.PENDING);
	}
}
