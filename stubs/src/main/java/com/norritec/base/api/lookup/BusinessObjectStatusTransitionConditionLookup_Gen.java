/*
 * Stand-in for the host framework: answers the checks of a value of BusinessObjectStatusTransitionConditionLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BusinessObjectStatusTransitionConditionLookup_Gen extends AbstractComponentLookup<BusinessObjectStatusTransitionConditionLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "BO_STATUS_COND_FLG";
	}
}
