/*
 * Stand-in for the host framework: answers the checks of a value of IntervalBillingStartDayOptionLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class IntervalBillingStartDayOptionLookup_Gen extends AbstractComponentLookup<IntervalBillingStartDayOptionLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "INTV_BILL_SDAY_OPT_FLG";
	}
}
