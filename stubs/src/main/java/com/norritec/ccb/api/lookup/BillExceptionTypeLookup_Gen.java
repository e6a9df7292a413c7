/*
 * Stand-in for the host framework: answers the checks of a value of BillExceptionTypeLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BillExceptionTypeLookup_Gen extends AbstractComponentLookup<BillExceptionTypeLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "BILL_EXCP_TYPE_FLG";
	}
}
