/*
 * Stand-in for the host framework: the lookup of field DEBIT_CREDIT_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DebitCreditFlagLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public DebitCreditFlagLookup CREDIT;
		public DebitCreditFlagLookup DEBIT;

		public void initialize() {
			CREDIT = LookupHelper.getLookupInstance(DebitCreditFlagLookup.class, "C");
			DEBIT = LookupHelper.getLookupInstance(DebitCreditFlagLookup.class, "D");
		}
	}
}
