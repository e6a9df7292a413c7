/*
 * Stand-in for the host framework: answers the checks of a value of BillRoutingMethodLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BillRoutingMethodLookup_Gen extends AbstractComponentLookup<BillRoutingMethodLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "BILL_RTG_METH_FLG";
	}
}
