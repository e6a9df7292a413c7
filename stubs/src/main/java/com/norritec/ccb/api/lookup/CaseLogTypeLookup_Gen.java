/*
 * Stand-in for the host framework: answers the checks of a value of CaseLogTypeLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CaseLogTypeLookup_Gen extends AbstractComponentLookup<CaseLogTypeLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "CASE_LOG_TYPE_FLG";
	}

	public boolean isException() {
		return getLookup().equals(CaseLogTypeLookup.constants.EXCEPTION);
	}
}
