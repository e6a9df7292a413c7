/*
 * Stand-in for the host framework: answers the checks of a value of PaymentPriorityLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class PaymentPriorityLookup_Gen extends AbstractComponentLookup<PaymentPriorityLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "PAY_PRIORITY_FLG";
	}
}
