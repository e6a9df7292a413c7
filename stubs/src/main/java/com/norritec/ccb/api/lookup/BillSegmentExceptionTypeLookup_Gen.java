/*
 * Stand-in for the host framework: answers the checks of a value of BillSegmentExceptionTypeLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BillSegmentExceptionTypeLookup_Gen extends AbstractComponentLookup<BillSegmentExceptionTypeLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "BSEG_EXCP_TYPE_FLG";
	}
}
