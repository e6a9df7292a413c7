/*
 * Stand-in for the host framework: the lookup of field TND_CTL_STG_ST_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface TenderControlStagingStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public TenderControlStagingStatusLookup OPEN;
		public TenderControlStagingStatusLookup BALANCING_IN_PROGRESS;
		public TenderControlStagingStatusLookup BALANCED;

		public void initialize() {
			OPEN = LookupHelper.getLookupInstance(TenderControlStagingStatusLookup.class, "10");
			BALANCING_IN_PROGRESS = LookupHelper.getLookupInstance(TenderControlStagingStatusLookup.class, "20");
			BALANCED = LookupHelper.getLookupInstance(TenderControlStagingStatusLookup.class, "30");
		}
	}
}
