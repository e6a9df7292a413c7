/*
 * Stand-in for the host framework: the lookup of field STATUS_COND_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface StatusConditionLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isInitial();

	public boolean isInterim();

	public boolean isFinal();

	public static class Constants {
		public StatusConditionLookup INITIAL;
		public StatusConditionLookup INTERIM;
		public StatusConditionLookup FINAL;

		public void initialize() {
			INITIAL = LookupHelper.getLookupInstance(StatusConditionLookup.class, "INIT");
			INTERIM = LookupHelper.getLookupInstance(StatusConditionLookup.class, "INTM");
			FINAL = LookupHelper.getLookupInstance(StatusConditionLookup.class, "FINL");
		}
	}
}
