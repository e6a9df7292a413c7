/*
 * Stand-in for the host framework: answers the checks of a value of PersonOrBusinessLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class PersonOrBusinessLookup_Gen extends AbstractComponentLookup<PersonOrBusinessLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "PER_OR_BUS_FLG";
	}
}
