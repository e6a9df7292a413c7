/*
 * Stand-in for the host framework: answers the checks of a value of MeterOnOffStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class MeterOnOffStatusLookup_Gen extends AbstractComponentLookup<MeterOnOffStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "MTR_ON_OFF_FLG";
	}
}
