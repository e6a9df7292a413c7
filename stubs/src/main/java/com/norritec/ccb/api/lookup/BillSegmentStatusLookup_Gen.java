/*
 * Stand-in for the host framework: answers the checks of a value of BillSegmentStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BillSegmentStatusLookup_Gen extends AbstractComponentLookup<BillSegmentStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "BSEG_STAT_FLG";
	}

	public boolean isIncomplete() {
		return getLookup().equals(BillSegmentStatusLookup.constants.INCOMPLETE);
	}

	public boolean isError() {
		return getLookup().equals(BillSegmentStatusLookup.constants.ERROR);
	}

	public boolean isFreezable() {
		return getLookup().equals(BillSegmentStatusLookup.constants.FREEZABLE);
	}

	public boolean isOk() {
		return getLookup().equals(BillSegmentStatusLookup.constants.OK);
	}

	public boolean isFrozen() {
		return getLookup().equals(BillSegmentStatusLookup.constants.FROZEN);
	}

	public boolean isCanceled() {
		return getLookup().equals(BillSegmentStatusLookup.constants.CANCELED);
	}

	public boolean isPendingCancel() {
		return getLookup().equals(BillSegmentStatusLookup.constants.PENDING_CANCEL);
	}

	public int compareTo(BillSegmentStatusLookup other) {
		return trimmedValue().compareTo(other.trimmedValue());
	}
}
