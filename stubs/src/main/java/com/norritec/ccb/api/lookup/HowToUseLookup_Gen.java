/*
 * Stand-in for the host framework: answers the checks of a value of HowToUseLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class HowToUseLookup_Gen extends AbstractComponentLookup<HowToUseLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "HOW_TO_USE_FLG";
	}

	public boolean isAdditive() {
		return getLookup().equals(HowToUseLookup.constants.ADDITIVE);
	}

	public boolean isPeak() {
		return getLookup().equals(HowToUseLookup.constants.PEAK);
	}

	public boolean isSubtractive() {
		return getLookup().equals(HowToUseLookup.constants.SUBTRACTIVE);
	}
}
