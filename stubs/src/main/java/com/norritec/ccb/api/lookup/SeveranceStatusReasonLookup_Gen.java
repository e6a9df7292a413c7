/*
 * Stand-in for the host framework: answers the checks of a value of SeveranceStatusReasonLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SeveranceStatusReasonLookup_Gen extends AbstractComponentLookup<SeveranceStatusReasonLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "SEV_STAT_RSN_FLG";
	}
}
