/*
 * Stand-in for the host framework: answers the checks of a value of PaymentStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class PaymentStatusLookup_Gen extends AbstractComponentLookup<PaymentStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "PAY_STATUS_FLG";
	}

	public boolean isIncomplete() {
		return getLookup().equals(PaymentStatusLookup.constants.INCOMPLETE);
	}

	public boolean isFrozen() {
		return getLookup().equals(PaymentStatusLookup.constants.FROZEN);
	}
}
