/*
 * Stand-in for the host framework: answers the checks of a value of BusinessObjectActionLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BusinessObjectActionLookup_Gen extends AbstractComponentLookup<BusinessObjectActionLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "BO_ACTION_FLG";
	}

	public boolean isAdd() {
		return getLookup().equals(BusinessObjectActionLookup.constants.ADD);
	}
}
