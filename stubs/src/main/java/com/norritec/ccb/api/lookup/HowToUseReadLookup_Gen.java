/*
 * Stand-in for the host framework: answers the checks of a value of HowToUseReadLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class HowToUseReadLookup_Gen extends AbstractComponentLookup<HowToUseReadLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "HOW_TO_USE_READ_FLG";
	}

	public boolean isAdd() {
		return getLookup().equals(HowToUseReadLookup.constants.ADD);
	}
}
