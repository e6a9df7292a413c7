/*
 * Stand-in for the host framework: answers the checks of a value of CasePhoneLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CasePhoneLookup_Gen extends AbstractComponentLookup<CasePhoneLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "CASE_PHONE_FLG";
	}
}
