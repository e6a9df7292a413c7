/*
 * Stand-in for the host framework: the lookup of field FA_STATUS_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface FieldActivityStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isPending();

	public boolean isCompleted();

	public boolean isCanceled();

	public boolean isHeld();

	public static class Constants {
		public FieldActivityStatusLookup PENDING;
		public FieldActivityStatusLookup COMPLETED;
		public FieldActivityStatusLookup CANCELED;
		public FieldActivityStatusLookup HELD;

		/** The code makes its own Constants (new FieldActivityStatusLookup.Constants().PENDING): they have their values. */
		public Constants() {
			initialize();
		}

		public void initialize() {
			PENDING = LookupHelper.getLookupInstance(FieldActivityStatusLookup.class, "P");
			COMPLETED = LookupHelper.getLookupInstance(FieldActivityStatusLookup.class, "C");
			CANCELED = LookupHelper.getLookupInstance(FieldActivityStatusLookup.class, "X");
			HELD = LookupHelper.getLookupInstance(FieldActivityStatusLookup.class, "H");
		}
	}
}
