/*
 * Stand-in for the host framework: the value (it implements the lookup) and the checks of a value of ExternalSystemTypeLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ExternalSystemTypeLookup_Impl extends AbstractComponentLookup<ExternalSystemTypeLookup> implements ExternalSystemTypeLookup {

	/** The lookup field's column name. */
	public String fieldName() {
		return "EXT_SYS_TYP_FLG";
	}
}
