/*
 * Stand-in for the host framework: answers the checks of a value of MeterReadRemarkStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class MeterReadRemarkStatusLookup_Gen extends AbstractComponentLookup<MeterReadRemarkStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "MR_REM_STATUS_FLG";
	}

	public boolean isPending() {
		return getLookup().equals(MeterReadRemarkStatusLookup.constants.PENDING);
	}
}
