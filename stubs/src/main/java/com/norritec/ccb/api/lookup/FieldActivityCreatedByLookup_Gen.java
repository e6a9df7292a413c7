/*
 * Stand-in for the host framework: answers the checks of a value of FieldActivityCreatedByLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class FieldActivityCreatedByLookup_Gen extends AbstractComponentLookup<FieldActivityCreatedByLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "FA_CRE_BY_FLG";
	}
}
