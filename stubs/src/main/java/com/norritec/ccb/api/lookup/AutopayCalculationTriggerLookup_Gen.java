/*
 * Stand-in for the host framework: answers the checks of a value of AutopayCalculationTriggerLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class AutopayCalculationTriggerLookup_Gen extends AbstractComponentLookup<AutopayCalculationTriggerLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "APAY_CALC_TRIG_FLG";
	}
}
