/*
 * Stand-in for the host framework: answers the checks of a value of CaseAccountLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CaseAccountLookup_Gen extends AbstractComponentLookup<CaseAccountLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "CASE_ACCT_FLG";
	}
}
