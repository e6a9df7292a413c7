/*
 * Stand-in for the host framework: answers the checks of a value of ApplicabilityLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ApplicabilityLookup_Gen extends AbstractComponentLookup<ApplicabilityLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "APPLICABILITY_FLG";
	}
}
