/*
 * Stand-in for the host framework: answers the checks of a value of ReportOptionLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ReportOptionLookup_Gen extends AbstractComponentLookup<ReportOptionLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "RPT_OPT_FLG";
	}
}
