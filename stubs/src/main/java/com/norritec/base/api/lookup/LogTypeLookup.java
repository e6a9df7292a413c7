/*
 * Stand-in for the host framework: the lookup of field LOG_ENTRY_TYPE_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface LogTypeLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public LogTypeLookup CREATED;

		public void initialize() {
			CREATED = LookupHelper.getLookupInstance(LogTypeLookup.class, "CREA");
		}
	}
}
