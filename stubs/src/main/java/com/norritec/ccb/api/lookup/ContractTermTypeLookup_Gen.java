/*
 * Stand-in for the host framework: answers the checks of a value of ContractTermTypeLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ContractTermTypeLookup_Gen extends AbstractComponentLookup<ContractTermTypeLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "CONTERM_TYPE_FLG";
	}
}
