/*
 * Stand-in for the host framework: answers the checks of a value of FieldActivityUploadStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class FieldActivityUploadStatusLookup_Gen extends AbstractComponentLookup<FieldActivityUploadStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "FA_UP_STATUS_FLG";
	}

	public boolean isComplete() {
		return getLookup().equals(FieldActivityUploadStatusLookup.constants.COMPLETE);
	}

	public boolean isPending() {
		return getLookup().equals(FieldActivityUploadStatusLookup.constants.PENDING);
	}
}
