/*
 * Stand-in for the host framework: answers the checks of a value of UserEnableLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class UserEnableLookup_Gen extends AbstractComponentLookup<UserEnableLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "USER_ENABLE_FLG";
	}
}
