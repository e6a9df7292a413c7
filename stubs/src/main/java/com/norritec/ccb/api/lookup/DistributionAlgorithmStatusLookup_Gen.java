/*
 * Stand-in for the host framework: answers the checks of a value of DistributionAlgorithmStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DistributionAlgorithmStatusLookup_Gen extends AbstractComponentLookup<DistributionAlgorithmStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "DST_ALG_STATUS_FLG";
	}
}
