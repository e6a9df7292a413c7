/*
 * Stand-in for the host framework: the lookup of field COLL_STAT_RSN_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CollectionStatusReasonLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public CollectionStatusReasonLookup CANCELEDBY_SYSTEM;

		public void initialize() {
			CANCELEDBY_SYSTEM = LookupHelper.getLookupInstance(CollectionStatusReasonLookup.class, "CS");
		}
	}
}
