/*
 * Stand-in for the host framework: answers the checks of a value of MeterStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class MeterStatusLookup_Gen extends AbstractComponentLookup<MeterStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "MTR_STATUS_FLG";
	}

	public boolean isActive() {
		return getLookup().equals(MeterStatusLookup.constants.ACTIVE);
	}
}
