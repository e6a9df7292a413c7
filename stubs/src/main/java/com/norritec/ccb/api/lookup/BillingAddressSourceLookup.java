/*
 * Stand-in for the host framework: the lookup of field BILL_ADDR_SRCE_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BillingAddressSourceLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isPerson();

	public static class Constants {
		public BillingAddressSourceLookup ACCOUNT_OVERRIDE;
		public BillingAddressSourceLookup MAILING_PREMISE_ON_ACCOUNT;
		public BillingAddressSourceLookup PERSON;

		public void initialize() {
			ACCOUNT_OVERRIDE = LookupHelper.getLookupInstance(BillingAddressSourceLookup.class, "ACOV");
			MAILING_PREMISE_ON_ACCOUNT = LookupHelper.getLookupInstance(BillingAddressSourceLookup.class, "PREM");
			PERSON = LookupHelper.getLookupInstance(BillingAddressSourceLookup.class, "PER");
		}
	}
}
