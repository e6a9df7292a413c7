/*
 * Stand-in for the host framework: answers the checks of a value of BillCompletionActionLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BillCompletionActionLookup_Gen extends AbstractComponentLookup<BillCompletionActionLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "BILL_COMPL_ACTION_FLG";
	}
}
