/*
 * Stand-in for the host framework: the lookup of field DST_ALG_STATUS_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DistributionAlgorithmStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public DistributionAlgorithmStatusLookup EXECUTE_DEFAULT;

		public void initialize() {
			EXECUTE_DEFAULT = LookupHelper.getLookupInstance(DistributionAlgorithmStatusLookup.class, "DFLT");
		}
	}
}
