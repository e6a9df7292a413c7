/*
 * Stand-in for the host framework: the lookup of field ACCESS_MODE. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface AccessModeLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isAdd();

	public boolean isChange();

	public boolean isDelete();

	public static class Constants {
		public AccessModeLookup ADD;
		public AccessModeLookup CHANGE;
		public AccessModeLookup DELETE;
		public AccessModeLookup INQUIRE;

		public void initialize() {
			ADD = LookupHelper.getLookupInstance(AccessModeLookup.class, "A");
			CHANGE = LookupHelper.getLookupInstance(AccessModeLookup.class, "C");
			DELETE = LookupHelper.getLookupInstance(AccessModeLookup.class, "D");
			INQUIRE = LookupHelper.getLookupInstance(AccessModeLookup.class, "I");
		}
	}
}
