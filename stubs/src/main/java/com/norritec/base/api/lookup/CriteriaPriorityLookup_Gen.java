/*
 * Stand-in for the host framework: answers the checks of a value of CriteriaPriorityLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CriteriaPriorityLookup_Gen extends AbstractComponentLookup<CriteriaPriorityLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "CRITERIA_PRIO_FLG";
	}
}
