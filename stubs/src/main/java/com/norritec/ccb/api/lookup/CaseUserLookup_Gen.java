/*
 * Stand-in for the host framework: answers the checks of a value of CaseUserLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CaseUserLookup_Gen extends AbstractComponentLookup<CaseUserLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "CASE_USER_FLG";
	}
}
