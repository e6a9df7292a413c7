/*
 * Stand-in for the host framework: answers the checks of a value of UiContextFieldsLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class UiContextFieldsLookup_Gen extends AbstractComponentLookup<UiContextFieldsLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "UI_CONTEXT_FLD_FLG";
	}

	public boolean isAcctId() {
		return getLookup().equals(UiContextFieldsLookup.constants.ACCT_ID);
	}
}
