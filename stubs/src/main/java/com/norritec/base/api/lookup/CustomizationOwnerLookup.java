/*
 * Stand-in for the host framework: the lookup of field OWNER_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CustomizationOwnerLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public CustomizationOwnerLookup CM;

		public void initialize() {
			CM = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "CM");
		}
	}
}
