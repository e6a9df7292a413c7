/*
 * Stand-in for the host framework: the lookup of field SP_STATUS_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ServicePointStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isInService();

	public boolean isAbolished();

	public static class Constants {
		public ServicePointStatusLookup IN_SERVICE;
		public ServicePointStatusLookup ABOLISHED;

		public void initialize() {
			IN_SERVICE = LookupHelper.getLookupInstance(ServicePointStatusLookup.class, "R");
			ABOLISHED = LookupHelper.getLookupInstance(ServicePointStatusLookup.class, "A");
		}
	}
}
