/*
 * Stand-in for the host framework: the lookup of field SEV_PROC_STATUS_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SeveranceStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isActive();

	public boolean isInactive();

	public static class Constants {
		public SeveranceStatusLookup ACTIVE;
		public SeveranceStatusLookup INACTIVE;

		public void initialize() {
			ACTIVE = LookupHelper.getLookupInstance(SeveranceStatusLookup.class, "10");
			INACTIVE = LookupHelper.getLookupInstance(SeveranceStatusLookup.class, "20");
		}
	}
}
