/*
 * Stand-in for the host framework: the lookup of field MR_REM_STATUS_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface MeterReadRemarkStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isPending();

	public static class Constants {
		public MeterReadRemarkStatusLookup PENDING;

		public void initialize() {
			PENDING = LookupHelper.getLookupInstance(MeterReadRemarkStatusLookup.class, "P");
		}
	}
}
