/*
 * Stand-in for the host framework: answers the checks of a value of TransactionTypeFilterLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class TransactionTypeFilterLookup_Gen extends AbstractComponentLookup<TransactionTypeFilterLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "TXN_TYPE_FILTER_FLG";
	}
}
