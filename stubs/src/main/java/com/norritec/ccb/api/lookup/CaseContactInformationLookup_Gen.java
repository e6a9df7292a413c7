/*
 * Stand-in for the host framework: answers the checks of a value of CaseContactInformationLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CaseContactInformationLookup_Gen extends AbstractComponentLookup<CaseContactInformationLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "CASE_CONT_INFO_FLG";
	}
}
