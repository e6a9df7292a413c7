/*
 * Stand-in for the host framework: answers the checks of a value of DataTypeLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DataTypeLookup_Gen extends AbstractComponentLookup<DataTypeLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "DATA_TYPE_FLG";
	}

	public boolean isNumber() {
		return getLookup().equals(DataTypeLookup.constants.NUMBER);
	}
}
