/*
 * Stand-in for the host framework: answers the checks of a value of ValidationLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ValidationLookup_Gen extends AbstractComponentLookup<ValidationLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "VALIDATION_FLG";
	}
}
