/*
 * Stand-in for the host framework: the lookup of field PAY_TND_STG_ST_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface PaymentTenderStagingStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isPending();

	public static class Constants {
		public PaymentTenderStagingStatusLookup PENDING;

		public void initialize() {
			PENDING = LookupHelper.getLookupInstance(PaymentTenderStagingStatusLookup.class, "10");
		}
	}
}
