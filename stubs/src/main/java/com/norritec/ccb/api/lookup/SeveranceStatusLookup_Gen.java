/*
 * Stand-in for the host framework: answers the checks of a value of SeveranceStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SeveranceStatusLookup_Gen extends AbstractComponentLookup<SeveranceStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "SEV_PROC_STATUS_FLG";
	}

	public boolean isActive() {
		return getLookup().equals(SeveranceStatusLookup.constants.ACTIVE);
	}

	public boolean isInactive() {
		return getLookup().equals(SeveranceStatusLookup.constants.INACTIVE);
	}
}
