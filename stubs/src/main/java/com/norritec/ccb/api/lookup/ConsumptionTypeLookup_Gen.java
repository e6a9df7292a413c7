/*
 * Stand-in for the host framework: answers the checks of a value of ConsumptionTypeLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ConsumptionTypeLookup_Gen extends AbstractComponentLookup<ConsumptionTypeLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "CONSUMPTION_TYPE_FLG";
	}

	public boolean isConsumptive() {
		return getLookup().equals(ConsumptionTypeLookup.constants.CONSUMPTIVE);
	}

	public boolean isSubtractive() {
		return getLookup().equals(ConsumptionTypeLookup.constants.SUBTRACTIVE);
	}
}
