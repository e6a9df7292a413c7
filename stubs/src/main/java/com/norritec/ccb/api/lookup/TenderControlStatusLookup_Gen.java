/*
 * Stand-in for the host framework: answers the checks of a value of TenderControlStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class TenderControlStatusLookup_Gen extends AbstractComponentLookup<TenderControlStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "TNDR_CTL_ST_FLG";
	}

	public boolean isPending() {
		return getLookup().equals(TenderControlStatusLookup.constants.PENDING);
	}

	public boolean isInProgress() {
		return getLookup().equals(TenderControlStatusLookup.constants.IN_PROGRESS);
	}
}
