/*
 * Stand-in for the host framework: the value (it implements the lookup) and the checks of a value of ExternalSystemTypeLookup.
 */
package com.norritec.ccb.api.lookup;

public class ExternalSystemTypeLookup_Impl extends com.norritec.base.api.lookup.ExternalSystemTypeLookup_Impl implements ExternalSystemTypeLookup {

	/** The lookup field's column name. */
	public String fieldName() {
		return "EXT_SYS_TYP_FLG";
	}
}
