/*
 * Stand-in for the host framework: the lookup of field ARS_INFO_SRC_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ArrearsInformationSourceLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public ArrearsInformationSourceLookup ACCOUNT;
		public ArrearsInformationSourceLookup DEBT_CLASS;
		public ArrearsInformationSourceLookup SERVICE_AGREEMENT;

		public void initialize() {
			ACCOUNT = LookupHelper.getLookupInstance(ArrearsInformationSourceLookup.class, "ACCT");
			DEBT_CLASS = LookupHelper.getLookupInstance(ArrearsInformationSourceLookup.class, "DEBT");
			SERVICE_AGREEMENT = LookupHelper.getLookupInstance(ArrearsInformationSourceLookup.class, "SA");
		}
	}
}
