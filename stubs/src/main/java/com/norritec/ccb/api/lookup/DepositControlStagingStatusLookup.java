/*
 * Stand-in for the host framework: the lookup of field DEP_CTL_STG_ST_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DepositControlStagingStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isPending();

	public boolean isInProgress();

	public boolean isIncomplete();

	public static class Constants {
		public DepositControlStagingStatusLookup PENDING;
		public DepositControlStagingStatusLookup IN_PROGRESS;
		public DepositControlStagingStatusLookup INCOMPLETE;

		public void initialize() {
			PENDING = LookupHelper.getLookupInstance(DepositControlStagingStatusLookup.class, "10");
			IN_PROGRESS = LookupHelper.getLookupInstance(DepositControlStagingStatusLookup.class, "20");
			INCOMPLETE = LookupHelper.getLookupInstance(DepositControlStagingStatusLookup.class, "30");
		}
	}
}
