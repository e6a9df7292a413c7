/*
 * Stand-in for the host framework: answers the checks of a value of DepositControlStagingStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DepositControlStagingStatusLookup_Gen extends AbstractComponentLookup<DepositControlStagingStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "DEP_CTL_STG_ST_FLG";
	}

	public boolean isPending() {
		return getLookup().equals(DepositControlStagingStatusLookup.constants.PENDING);
	}

	public boolean isInProgress() {
		return getLookup().equals(DepositControlStagingStatusLookup.constants.IN_PROGRESS);
	}

	public boolean isIncomplete() {
		return getLookup().equals(DepositControlStagingStatusLookup.constants.INCOMPLETE);
	}
}
