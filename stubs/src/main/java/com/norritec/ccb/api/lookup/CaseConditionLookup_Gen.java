/*
 * Stand-in for the host framework: answers the checks of a value of CaseConditionLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CaseConditionLookup_Gen extends AbstractComponentLookup<CaseConditionLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "CASE_COND_FLG";
	}

	public boolean isClosed() {
		return getLookup().equals(CaseConditionLookup.constants.CLOSED);
	}
}
