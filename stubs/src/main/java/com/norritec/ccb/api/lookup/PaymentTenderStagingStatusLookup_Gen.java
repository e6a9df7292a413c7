/*
 * Stand-in for the host framework: answers the checks of a value of PaymentTenderStagingStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class PaymentTenderStagingStatusLookup_Gen extends AbstractComponentLookup<PaymentTenderStagingStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "PAY_TND_STG_ST_FLG";
	}

	public boolean isPending() {
		return getLookup().equals(PaymentTenderStagingStatusLookup.constants.PENDING);
	}
}
