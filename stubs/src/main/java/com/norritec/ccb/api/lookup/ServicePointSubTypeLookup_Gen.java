/*
 * Stand-in for the host framework: answers the checks of a value of ServicePointSubTypeLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ServicePointSubTypeLookup_Gen extends AbstractComponentLookup<ServicePointSubTypeLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "SP_SUBTYPE_FLG";
	}

	public boolean isMeter() {
		return getLookup().equals(ServicePointSubTypeLookup.constants.METER);
	}

	public boolean isItem() {
		return getLookup().equals(ServicePointSubTypeLookup.constants.ITEM);
	}
}
