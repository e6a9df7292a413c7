/*
 * Stand-in for the host framework: the lookup of field COLL_STATUS_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CollectionStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isActive();

	public boolean isInactive();

	public static class Constants {
		public CollectionStatusLookup ACTIVE;
		public CollectionStatusLookup INACTIVE;

		public void initialize() {
			ACTIVE = LookupHelper.getLookupInstance(CollectionStatusLookup.class, "10");
			INACTIVE = LookupHelper.getLookupInstance(CollectionStatusLookup.class, "20");
		}
	}
}
