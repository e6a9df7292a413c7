/*
 * Stand-in for the host framework: answers the checks of a value of TenderControlStagingStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class TenderControlStagingStatusLookup_Gen extends AbstractComponentLookup<TenderControlStagingStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "TND_CTL_STG_ST_FLG";
	}
}
