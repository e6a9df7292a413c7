/*
 * Stand-in for the host framework: answers the checks of a value of BillStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BillStatusLookup_Gen extends AbstractComponentLookup<BillStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "BILL_STAT_FLG";
	}

	public boolean isComplete() {
		return getLookup().equals(BillStatusLookup.constants.COMPLETE);
	}

	public boolean isPending() {
		return getLookup().equals(BillStatusLookup.constants.PENDING);
	}
}
