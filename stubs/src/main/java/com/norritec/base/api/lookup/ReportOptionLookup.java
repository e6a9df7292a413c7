/*
 * Stand-in for the host framework: the lookup of field RPT_OPT_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ReportOptionLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public ReportOptionLookup REPORTING_FOLDER;
		public ReportOptionLookup REPORTING_SERVER;

		public void initialize() {
			REPORTING_FOLDER = LookupHelper.getLookupInstance(ReportOptionLookup.class, "RPTF");
			REPORTING_SERVER = LookupHelper.getLookupInstance(ReportOptionLookup.class, "RPTS");
		}
	}
}
