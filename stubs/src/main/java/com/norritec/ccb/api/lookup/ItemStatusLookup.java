/*
 * Stand-in for the host framework: the lookup of field ITEM_STATUS_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ItemStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isActive();

	public static class Constants {
		public ItemStatusLookup ACTIVE;
		public ItemStatusLookup RETIRED;

		public void initialize() {
			ACTIVE = LookupHelper.getLookupInstance(ItemStatusLookup.class, "A");
			RETIRED = LookupHelper.getLookupInstance(ItemStatusLookup.class, "R");
		}
	}
}
