/*
 * Stand-in for the host framework: the lookup of field STOP_REASON_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface StopReasonLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public StopReasonLookup CUSTOMER_REQUEST;
		public StopReasonLookup SYSTEM_GENERATED;

		public void initialize() {
			CUSTOMER_REQUEST = LookupHelper.getLookupInstance(StopReasonLookup.class, "CR");
			SYSTEM_GENERATED = LookupHelper.getLookupInstance(StopReasonLookup.class, "SG");
		}
	}
}
