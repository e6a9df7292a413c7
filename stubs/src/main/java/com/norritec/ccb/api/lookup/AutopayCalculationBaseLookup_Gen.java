/*
 * Stand-in for the host framework: answers the checks of a value of AutopayCalculationBaseLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class AutopayCalculationBaseLookup_Gen extends AbstractComponentLookup<AutopayCalculationBaseLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "APAY_CALC_BASE_FLG";
	}
}
