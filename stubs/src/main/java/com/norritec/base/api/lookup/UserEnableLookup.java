/*
 * Stand-in for the host framework: the lookup of field USER_ENABLE_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface UserEnableLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public UserEnableLookup ENABLE_USER;

		public void initialize() {
			ENABLE_USER = LookupHelper.getLookupInstance(UserEnableLookup.class, "ENBL");
		}
	}
}
