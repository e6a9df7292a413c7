/*
 * Stand-in for the host framework: answers the checks of a value of FieldActivityStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class FieldActivityStatusLookup_Gen extends AbstractComponentLookup<FieldActivityStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "FA_STATUS_FLG";
	}

	public boolean isPending() {
		return getLookup().equals(FieldActivityStatusLookup.constants.PENDING);
	}

	public boolean isCompleted() {
		return getLookup().equals(FieldActivityStatusLookup.constants.COMPLETED);
	}

	public boolean isCanceled() {
		return getLookup().equals(FieldActivityStatusLookup.constants.CANCELED);
	}

	public boolean isHeld() {
		return getLookup().equals(FieldActivityStatusLookup.constants.HELD);
	}
}
