/*
 * Stand-in for the host framework: answers the checks of a value of CasePremiseLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CasePremiseLookup_Gen extends AbstractComponentLookup<CasePremiseLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "CASE_PREM_FLG";
	}
}
