/*
 * Stand-in for the host framework: the lookup of field CASE_LOG_TYPE_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CaseLogTypeLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isException();

	public static class Constants {
		public CaseLogTypeLookup CREATED;
		public CaseLogTypeLookup EXCEPTION;
		public CaseLogTypeLookup STATUS_TRANSITION;
		public CaseLogTypeLookup STATUS_TRANSITION_ERROR;
		public CaseLogTypeLookup USER_DETAILS;

		public void initialize() {
			CREATED = LookupHelper.getLookupInstance(CaseLogTypeLookup.class, "CREA");
			EXCEPTION = LookupHelper.getLookupInstance(CaseLogTypeLookup.class, "EXCP");
			STATUS_TRANSITION = LookupHelper.getLookupInstance(CaseLogTypeLookup.class, "STAT");
			STATUS_TRANSITION_ERROR = LookupHelper.getLookupInstance(CaseLogTypeLookup.class, "STER");
			USER_DETAILS = LookupHelper.getLookupInstance(CaseLogTypeLookup.class, "USER");
		}
	}
}
