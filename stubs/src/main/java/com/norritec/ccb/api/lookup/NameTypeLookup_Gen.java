/*
 * Stand-in for the host framework: answers the checks of a value of NameTypeLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class NameTypeLookup_Gen extends AbstractComponentLookup<NameTypeLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "NAME_TYPE_FLG";
	}
}
