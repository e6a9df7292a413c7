/*
 * Stand-in for the host framework: the lookup of field MTR_STATUS_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface MeterStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isActive();

	public static class Constants {
		public MeterStatusLookup ACTIVE;
		public MeterStatusLookup ORDERED;
		public MeterStatusLookup RETIRED;

		public void initialize() {
			ACTIVE = LookupHelper.getLookupInstance(MeterStatusLookup.class, "A");
			ORDERED = LookupHelper.getLookupInstance(MeterStatusLookup.class, "O");
			RETIRED = LookupHelper.getLookupInstance(MeterStatusLookup.class, "R");
		}
	}
}
