/*
 * Stand-in for the host framework: answers the checks of a value of EstimateAlgorithmLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class EstimateAlgorithmLookup_Gen extends AbstractComponentLookup<EstimateAlgorithmLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "EST_ALG_FLG";
	}
}
