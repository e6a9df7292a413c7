/*
 * Stand-in for the host framework: the lookup of field NT_DWN_STAT_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface NtDownloadStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isPending();

	public static class Constants {
		public NtDownloadStatusLookup PENDING;

		public void initialize() {
			PENDING = LookupHelper.getLookupInstance(NtDownloadStatusLookup.class, "P");
		}
	}
}
