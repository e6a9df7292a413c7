/*
 * Stand-in for the host framework: the lookup of field ARS_COLL_LMT_OPT_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ArrearsCollectionLimitOptionLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public ArrearsCollectionLimitOptionLookup LUMP_ARREARS;

		public void initialize() {
			LUMP_ARREARS = LookupHelper.getLookupInstance(ArrearsCollectionLimitOptionLookup.class, "LUMP");
		}
	}
}
