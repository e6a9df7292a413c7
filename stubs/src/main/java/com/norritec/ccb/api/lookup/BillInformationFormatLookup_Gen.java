/*
 * Stand-in for the host framework: answers the checks of a value of BillInformationFormatLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BillInformationFormatLookup_Gen extends AbstractComponentLookup<BillInformationFormatLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "BILL_INFO_FMT_FLG";
	}
}
