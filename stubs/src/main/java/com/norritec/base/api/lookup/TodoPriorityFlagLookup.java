/*
 * Stand-in for the host framework: the lookup of field TD_PRIORITY_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface TodoPriorityFlagLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public TodoPriorityFlagLookup PRIORITY_1_0;

		public void initialize() {
			PRIORITY_1_0 = LookupHelper.getLookupInstance(TodoPriorityFlagLookup.class, "10");
		}
	}
}
