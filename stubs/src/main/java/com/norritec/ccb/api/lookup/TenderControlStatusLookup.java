/*
 * Stand-in for the host framework: the lookup of field TNDR_CTL_ST_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface TenderControlStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isPending();

	public boolean isInProgress();

	public static class Constants {
		public TenderControlStatusLookup PENDING;
		public TenderControlStatusLookup IN_PROGRESS;

		public void initialize() {
			PENDING = LookupHelper.getLookupInstance(TenderControlStatusLookup.class, "10");
			IN_PROGRESS = LookupHelper.getLookupInstance(TenderControlStatusLookup.class, "20");
		}
	}
}
