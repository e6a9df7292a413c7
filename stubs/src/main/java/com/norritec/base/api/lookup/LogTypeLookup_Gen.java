/*
 * Stand-in for the host framework: answers the checks of a value of LogTypeLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class LogTypeLookup_Gen extends AbstractComponentLookup<LogTypeLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "LOG_ENTRY_TYPE_FLG";
	}
}
