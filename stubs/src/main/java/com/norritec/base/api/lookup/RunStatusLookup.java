/*
 * Stand-in for the host framework: the lookup of field RUN_STATUS. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface RunStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isInProgress();

	public boolean isComplete();

	public static class Constants {
		public RunStatusLookup IN_PROGRESS;
		public RunStatusLookup COMPLETE;

		public void initialize() {
			IN_PROGRESS = LookupHelper.getLookupInstance(RunStatusLookup.class, "20");
			COMPLETE = LookupHelper.getLookupInstance(RunStatusLookup.class, "40");
		}
	}
}
