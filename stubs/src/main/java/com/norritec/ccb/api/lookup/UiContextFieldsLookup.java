/*
 * Stand-in for the host framework: the lookup of field UI_CONTEXT_FLD_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface UiContextFieldsLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isAcctId();

	public static class Constants {
		public UiContextFieldsLookup ACCT_ID;
		public UiContextFieldsLookup PER_ID;
		public UiContextFieldsLookup PREM_ID;

		public void initialize() {
			ACCT_ID = LookupHelper.getLookupInstance(UiContextFieldsLookup.class, "ACCT");
			PER_ID = LookupHelper.getLookupInstance(UiContextFieldsLookup.class, "PER");
			PREM_ID = LookupHelper.getLookupInstance(UiContextFieldsLookup.class, "PREM");
		}
	}
}
