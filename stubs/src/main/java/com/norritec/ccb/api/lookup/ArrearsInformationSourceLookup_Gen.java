/*
 * Stand-in for the host framework: answers the checks of a value of ArrearsInformationSourceLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ArrearsInformationSourceLookup_Gen extends AbstractComponentLookup<ArrearsInformationSourceLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "ARS_INFO_SRC_FLG";
	}
}
