/*
 * Stand-in for the host framework: answers the checks of a value of ContactInstructionsUsageLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ContactInstructionsUsageLookup_Gen extends AbstractComponentLookup<ContactInstructionsUsageLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "CONT_INSTR_USG_FLG";
	}
}
