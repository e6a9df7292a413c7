/*
 * Stand-in for the host framework: answers the checks of a value of AdjustmentStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class AdjustmentStatusLookup_Gen extends AbstractComponentLookup<AdjustmentStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "ADJ_STATUS_FLG";
	}

	public boolean isNew() {
		return getLookup().equals(AdjustmentStatusLookup.constants.NEW);
	}

	public boolean isIncomplete() {
		return getLookup().equals(AdjustmentStatusLookup.constants.INCOMPLETE);
	}

	public boolean isError() {
		return getLookup().equals(AdjustmentStatusLookup.constants.ERROR);
	}

	public boolean isFreezable() {
		return getLookup().equals(AdjustmentStatusLookup.constants.FREEZABLE);
	}

	public boolean isFrozen() {
		return getLookup().equals(AdjustmentStatusLookup.constants.FROZEN);
	}

	public boolean isCanceled() {
		return getLookup().equals(AdjustmentStatusLookup.constants.CANCELED);
	}
}
