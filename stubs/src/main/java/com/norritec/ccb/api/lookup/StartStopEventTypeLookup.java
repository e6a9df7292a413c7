/*
 * Stand-in for the host framework: the lookup of field SS_EVT_TYPE_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface StartStopEventTypeLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public StartStopEventTypeLookup CHANGE_START_STOP_DATE;

		public void initialize() {
			CHANGE_START_STOP_DATE = LookupHelper.getLookupInstance(StartStopEventTypeLookup.class, "CSSD");
		}
	}
}
