/*
 * Stand-in for the host framework: the lookup of field PAY_STATUS_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface PaymentStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isIncomplete();

	public boolean isFrozen();

	public static class Constants {
		public PaymentStatusLookup INCOMPLETE;
		public PaymentStatusLookup FROZEN;

		public void initialize() {
			INCOMPLETE = LookupHelper.getLookupInstance(PaymentStatusLookup.class, "10");
			FROZEN = LookupHelper.getLookupInstance(PaymentStatusLookup.class, "50");
		}
	}
}
