/*
 * Stand-in for the host framework: answers the checks of a value of BillEligibilityLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BillEligibilityLookup_Gen extends AbstractComponentLookup<BillEligibilityLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "BILL_ELIG_FLG";
	}
}
