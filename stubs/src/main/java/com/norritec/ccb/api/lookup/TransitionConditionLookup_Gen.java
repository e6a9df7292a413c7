/*
 * Stand-in for the host framework: answers the checks of a value of TransitionConditionLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class TransitionConditionLookup_Gen extends AbstractComponentLookup<TransitionConditionLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "TRANSITION_COND_FLG";
	}
}
