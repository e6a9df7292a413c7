/*
 * Stand-in for the host framework: answers the checks of a value of SeveranceEventStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SeveranceEventStatusLookup_Gen extends AbstractComponentLookup<SeveranceEventStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "SEV_EVT_STAT_FLG";
	}

	public boolean isPending() {
		return getLookup().equals(SeveranceEventStatusLookup.constants.PENDING);
	}
}
