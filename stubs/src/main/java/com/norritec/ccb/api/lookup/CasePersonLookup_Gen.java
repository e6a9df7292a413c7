/*
 * Stand-in for the host framework: answers the checks of a value of CasePersonLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CasePersonLookup_Gen extends AbstractComponentLookup<CasePersonLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "CASE_PER_FLG";
	}
}
