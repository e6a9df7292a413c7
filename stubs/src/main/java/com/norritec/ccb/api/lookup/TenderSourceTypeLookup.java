/*
 * Stand-in for the host framework: the lookup of field TNDR_SRCE_TYPE_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface TenderSourceTypeLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isOnlineCashiering();

	public boolean isLockbox();

	public static class Constants {
		public TenderSourceTypeLookup ONLINE_CASHIERING;
		public TenderSourceTypeLookup LOCKBOX;

		public void initialize() {
			ONLINE_CASHIERING = LookupHelper.getLookupInstance(TenderSourceTypeLookup.class, "ONLN");
			LOCKBOX = LookupHelper.getLookupInstance(TenderSourceTypeLookup.class, "LOCK");
		}
	}
}
