/*
 * Stand-in for the host framework: the lookup of field BO_ACTION_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BusinessObjectActionLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isAdd();

	public static class Constants {
		public BusinessObjectActionLookup ADD;
		public BusinessObjectActionLookup UPDATE;

		public void initialize() {
			ADD = LookupHelper.getLookupInstance(BusinessObjectActionLookup.class, "ADD");
			UPDATE = LookupHelper.getLookupInstance(BusinessObjectActionLookup.class, "UPDATE");
		}
	}
}
