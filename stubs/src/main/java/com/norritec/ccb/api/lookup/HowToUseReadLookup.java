/*
 * Stand-in for the host framework: the lookup of field HOW_TO_USE_READ_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface HowToUseReadLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isAdd();

	public static class Constants {
		public HowToUseReadLookup ADD;

		public void initialize() {
			ADD = LookupHelper.getLookupInstance(HowToUseReadLookup.class, "+");
		}
	}
}
