/*
 * Stand-in for the host framework: answers the checks of a value of AccessModeLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class AccessModeLookup_Gen extends AbstractComponentLookup<AccessModeLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "ACCESS_MODE";
	}

	public boolean isAdd() {
		return getLookup().equals(AccessModeLookup.constants.ADD);
	}

	public boolean isChange() {
		return getLookup().equals(AccessModeLookup.constants.CHANGE);
	}

	public boolean isDelete() {
		return getLookup().equals(AccessModeLookup.constants.DELETE);
	}
}
