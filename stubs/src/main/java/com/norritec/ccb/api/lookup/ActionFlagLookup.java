/*
 * Stand-in for the host framework: the lookup of field ACTION_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ActionFlagLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public ActionFlagLookup DISTRIBUTE;
		public ActionFlagLookup FREEZE;

		public void initialize() {
			DISTRIBUTE = LookupHelper.getLookupInstance(ActionFlagLookup.class, "D");
			FREEZE = LookupHelper.getLookupInstance(ActionFlagLookup.class, "F");
		}
	}
}
