/*
 * Stand-in for the host framework: answers the checks of a value of EstimateTypeLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class EstimateTypeLookup_Gen extends AbstractComponentLookup<EstimateTypeLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "EST_TYPE_FLG";
	}
}
