/*
 * Stand-in for the host framework: answers the checks of a value of TodoPriorityFlagLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class TodoPriorityFlagLookup_Gen extends AbstractComponentLookup<TodoPriorityFlagLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "TD_PRIORITY_FLG";
	}
}
