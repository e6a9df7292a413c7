/*
 * Stand-in for the host framework: the lookup of field CRITERIA_RESULT_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CriteriaResultLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isFalse();

	public boolean isTrue();

	public static class Constants {
		public CriteriaResultLookup FALSE;
		public CriteriaResultLookup INSUFFICIENT_DATA;
		public CriteriaResultLookup TRUE;

		public void initialize() {
			FALSE = LookupHelper.getLookupInstance(CriteriaResultLookup.class, "F");
			INSUFFICIENT_DATA = LookupHelper.getLookupInstance(CriteriaResultLookup.class, "I");
			TRUE = LookupHelper.getLookupInstance(CriteriaResultLookup.class, "T");
		}
	}
}
