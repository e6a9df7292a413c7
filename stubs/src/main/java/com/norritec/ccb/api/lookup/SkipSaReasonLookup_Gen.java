/*
 * Stand-in for the host framework: answers the checks of a value of SkipSaReasonLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SkipSaReasonLookup_Gen extends AbstractComponentLookup<SkipSaReasonLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "SKIP_SA_RSN_FLG";
	}
}
