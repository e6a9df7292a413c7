/*
 * Stand-in for the host framework: answers the checks of a value of BillMessageTypeLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BillMessageTypeLookup_Gen extends AbstractComponentLookup<BillMessageTypeLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "BILL_MSG_TYPE_FLG";
	}
}
