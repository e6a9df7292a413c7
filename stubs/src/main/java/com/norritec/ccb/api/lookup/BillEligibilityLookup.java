/*
 * Stand-in for the host framework: the lookup of field BILL_ELIG_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BillEligibilityLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public BillEligibilityLookup IS_NOT_ELIGIBLE;
		public BillEligibilityLookup SHOULD_CHECK_NEXT_ALGORITHM;

		public void initialize() {
			IS_NOT_ELIGIBLE = LookupHelper.getLookupInstance(BillEligibilityLookup.class, "N");
			SHOULD_CHECK_NEXT_ALGORITHM = LookupHelper.getLookupInstance(BillEligibilityLookup.class, "C");
		}
	}
}
