/*
 * Stand-in for the host framework: answers the checks of a value of CollectionConditionPriorityLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CollectionConditionPriorityLookup_Gen extends AbstractComponentLookup<CollectionConditionPriorityLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "COLL_COND_PRIO_FLG";
	}
}
