/*
 * Stand-in for the host framework: the lookup of field MTR_ON_OFF_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface MeterOnOffStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public MeterOnOffStatusLookup OFF;
		public MeterOnOffStatusLookup ON;

		public void initialize() {
			OFF = LookupHelper.getLookupInstance(MeterOnOffStatusLookup.class, "0");
			ON = LookupHelper.getLookupInstance(MeterOnOffStatusLookup.class, "1");
		}
	}
}
