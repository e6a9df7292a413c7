/*
 * Stand-in for the host framework: answers the checks of a value of BillModeLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BillModeLookup_Gen extends AbstractComponentLookup<BillModeLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "BILL_MODE_FLG";
	}
}
