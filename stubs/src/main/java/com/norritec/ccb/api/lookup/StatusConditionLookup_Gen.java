/*
 * Stand-in for the host framework: answers the checks of a value of StatusConditionLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class StatusConditionLookup_Gen extends AbstractComponentLookup<StatusConditionLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "STATUS_COND_FLG";
	}

	public boolean isInitial() {
		return getLookup().equals(StatusConditionLookup.constants.INITIAL);
	}

	public boolean isInterim() {
		return getLookup().equals(StatusConditionLookup.constants.INTERIM);
	}

	public boolean isFinal() {
		return getLookup().equals(StatusConditionLookup.constants.FINAL);
	}
}
