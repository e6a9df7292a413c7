/*
 * Stand-in for the host framework: the lookup of field CASE_COND_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CaseConditionLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isClosed();

	public static class Constants {
		public CaseConditionLookup OPEN;
		public CaseConditionLookup CLOSED;

		public void initialize() {
			OPEN = LookupHelper.getLookupInstance(CaseConditionLookup.class, "OPEN");
			CLOSED = LookupHelper.getLookupInstance(CaseConditionLookup.class, "CLSD");
		}
	}
}
