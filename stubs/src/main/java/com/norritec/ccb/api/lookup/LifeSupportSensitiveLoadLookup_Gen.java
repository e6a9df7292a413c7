/*
 * Stand-in for the host framework: answers the checks of a value of LifeSupportSensitiveLoadLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class LifeSupportSensitiveLoadLookup_Gen extends AbstractComponentLookup<LifeSupportSensitiveLoadLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "LS_SL_FLG";
	}
}
