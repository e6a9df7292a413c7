/*
 * Stand-in for the host framework: answers the checks of a value of BillingAddressSourceLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BillingAddressSourceLookup_Gen extends AbstractComponentLookup<BillingAddressSourceLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "BILL_ADDR_SRCE_FLG";
	}

	public boolean isPerson() {
		return getLookup().equals(BillingAddressSourceLookup.constants.PERSON);
	}
}
