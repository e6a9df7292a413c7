/*
 * Stand-in for the host framework: answers the checks of a value of CriteriaResultLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CriteriaResultLookup_Gen extends AbstractComponentLookup<CriteriaResultLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "CRITERIA_RESULT_FLG";
	}

	public boolean isFalse() {
		return getLookup().equals(CriteriaResultLookup.constants.FALSE);
	}

	public boolean isTrue() {
		return getLookup().equals(CriteriaResultLookup.constants.TRUE);
	}
}
