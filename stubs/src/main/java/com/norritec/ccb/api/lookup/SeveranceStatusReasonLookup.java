/*
 * Stand-in for the host framework: the lookup of field SEV_STAT_RSN_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SeveranceStatusReasonLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public SeveranceStatusReasonLookup CANCELEDBY_SYSTEM;
		public SeveranceStatusReasonLookup CANCELEDBY_USER;
		public SeveranceStatusReasonLookup EVENTS_PENDING;

		public void initialize() {
			CANCELEDBY_SYSTEM = LookupHelper.getLookupInstance(SeveranceStatusReasonLookup.class, "CS");
			CANCELEDBY_USER = LookupHelper.getLookupInstance(SeveranceStatusReasonLookup.class, "CU");
			EVENTS_PENDING = LookupHelper.getLookupInstance(SeveranceStatusReasonLookup.class, "EP");
		}
	}
}
