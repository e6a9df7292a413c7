/*
 * Stand-in for the host framework: the lookup of field FA_CRE_BY_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface FieldActivityCreatedByLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public FieldActivityCreatedByLookup CASE;
		public FieldActivityCreatedByLookup ONLINE_USER;

		public void initialize() {
			CASE = LookupHelper.getLookupInstance(FieldActivityCreatedByLookup.class, "CASE");
			ONLINE_USER = LookupHelper.getLookupInstance(FieldActivityCreatedByLookup.class, "USER");
		}
	}
}
