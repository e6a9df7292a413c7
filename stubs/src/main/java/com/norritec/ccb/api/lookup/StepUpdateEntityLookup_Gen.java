/*
 * Stand-in for the host framework: answers the checks of a value of StepUpdateEntityLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class StepUpdateEntityLookup_Gen extends AbstractComponentLookup<StepUpdateEntityLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "STEP_UPD_ENTITY_FLG";
	}

	public boolean isItem() {
		return getLookup().equals(StepUpdateEntityLookup.constants.ITEM);
	}

	public boolean isMeter() {
		return getLookup().equals(StepUpdateEntityLookup.constants.METER);
	}
}
