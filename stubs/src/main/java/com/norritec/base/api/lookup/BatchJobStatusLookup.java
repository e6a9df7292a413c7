/*
 * Stand-in for the host framework: the lookup of field BATCH_JOB_STAT_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BatchJobStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isPending();

	public static class Constants {
		public BatchJobStatusLookup PENDING;
		public BatchJobStatusLookup STARTED;

		public void initialize() {
			PENDING = LookupHelper.getLookupInstance(BatchJobStatusLookup.class, "PD");
			STARTED = LookupHelper.getLookupInstance(BatchJobStatusLookup.class, "ST");
		}
	}
}
