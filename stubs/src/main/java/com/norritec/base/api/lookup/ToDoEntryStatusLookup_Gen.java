/*
 * Stand-in for the host framework: answers the checks of a value of ToDoEntryStatusLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ToDoEntryStatusLookup_Gen extends AbstractComponentLookup<ToDoEntryStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "ENTRY_STATUS_FLG";
	}

	public boolean isCompleted() {
		return getLookup().equals(ToDoEntryStatusLookup.constants.COMPLETED);
	}
}
