/*
 * Stand-in for the host framework: the lookup of field DATA_TYPE_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DataTypeLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isNumber();

	public static class Constants {
		public DataTypeLookup DATE;
		public DataTypeLookup DATE_TIME;
		public DataTypeLookup NUMBER;

		public void initialize() {
			DATE = LookupHelper.getLookupInstance(DataTypeLookup.class, "D");
			DATE_TIME = LookupHelper.getLookupInstance(DataTypeLookup.class, "DTTM");
			NUMBER = LookupHelper.getLookupInstance(DataTypeLookup.class, "N");
		}
	}
}
