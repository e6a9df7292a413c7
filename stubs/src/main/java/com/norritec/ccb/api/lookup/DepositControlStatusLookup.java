/*
 * Stand-in for the host framework: the lookup of field DEP_CTL_STATUS_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DepositControlStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public DepositControlStatusLookup OPEN;
		public DepositControlStatusLookup BALANCING_IN_PROGRESS;
		public DepositControlStatusLookup BALANCED;

		public void initialize() {
			OPEN = LookupHelper.getLookupInstance(DepositControlStatusLookup.class, "10");
			BALANCING_IN_PROGRESS = LookupHelper.getLookupInstance(DepositControlStatusLookup.class, "20");
			BALANCED = LookupHelper.getLookupInstance(DepositControlStatusLookup.class, "30");
		}
	}
}
