/*
 * Stand-in for the host framework: answers the checks of a value of ValidateAdjustmentLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ValidateAdjustmentLookup_Gen extends AbstractComponentLookup<ValidateAdjustmentLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "VALIDATE_ADJ_FLG";
	}
}
