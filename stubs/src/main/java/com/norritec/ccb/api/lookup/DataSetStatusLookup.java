/*
 * Stand-in for the host framework: the lookup of field DATA_SET_STATUS_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DataSetStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isError();

	public static class Constants {
		public DataSetStatusLookup ERROR;
		public DataSetStatusLookup PENDING;

		public void initialize() {
			ERROR = LookupHelper.getLookupInstance(DataSetStatusLookup.class, "E");
			PENDING = LookupHelper.getLookupInstance(DataSetStatusLookup.class, "P");
		}
	}
}
