/*
 * Stand-in for the host framework: answers the checks of a value of DepositControlStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DepositControlStatusLookup_Gen extends AbstractComponentLookup<DepositControlStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "DEP_CTL_STATUS_FLG";
	}
}
