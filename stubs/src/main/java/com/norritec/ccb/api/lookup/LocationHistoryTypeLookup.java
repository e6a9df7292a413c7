/*
 * Stand-in for the host framework: the lookup of field LOC_HIST_TYP_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface LocationHistoryTypeLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public LocationHistoryTypeLookup SP_INSTALL;
		public LocationHistoryTypeLookup SP_REMOVAL;
		public LocationHistoryTypeLookup STOCK;

		public void initialize() {
			SP_INSTALL = LookupHelper.getLookupInstance(LocationHistoryTypeLookup.class, "SPIN");
			SP_REMOVAL = LookupHelper.getLookupInstance(LocationHistoryTypeLookup.class, "SPRM");
			STOCK = LookupHelper.getLookupInstance(LocationHistoryTypeLookup.class, "STCK");
		}
	}
}
