/*
 * Stand-in for the host framework: answers the checks of a value of BillFormatLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BillFormatLookup_Gen extends AbstractComponentLookup<BillFormatLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "BILL_FORMAT_FLG";
	}
}
