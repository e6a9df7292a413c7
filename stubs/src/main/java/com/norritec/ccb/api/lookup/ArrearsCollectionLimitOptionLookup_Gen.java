/*
 * Stand-in for the host framework: answers the checks of a value of ArrearsCollectionLimitOptionLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ArrearsCollectionLimitOptionLookup_Gen extends AbstractComponentLookup<ArrearsCollectionLimitOptionLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "ARS_COLL_LMT_OPT_FLG";
	}
}
