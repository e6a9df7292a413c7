/*
 * Stand-in for the host framework: the lookup of field DV_TEST_STAT_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DeviceTestStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isError();

	public boolean isInProgress();

	public static class Constants {
		public DeviceTestStatusLookup ERROR;
		public DeviceTestStatusLookup IN_PROGRESS;

		public void initialize() {
			ERROR = LookupHelper.getLookupInstance(DeviceTestStatusLookup.class, "E");
			IN_PROGRESS = LookupHelper.getLookupInstance(DeviceTestStatusLookup.class, "N");
		}
	}
}
