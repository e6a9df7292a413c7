/*
 * Stand-in for the host framework: a value of a lookup field (a code of a fixed list).
 */
package com.norritec.base.api.datatypes;

import com.norritec.base.domain.common.lookup.LookupValue;

public interface Lookup {

	/** The code as stored. */
	public String value();

	/** The code without blanks around it. */
	public String trimmedValue();

	/** The lookup value (its row of CI_LOOKUP_VAL) of this code. */
	public LookupValue getLookupValue();

	public boolean isBlankLookupValue();

	/** The class of the lookup (the lookup field's interface). */
	public Class<? extends Lookup> getLookupClass();

	/** The name of the constant that holds this value (such as ACTIVE), or null when none does. */
	public default String getConstantName() {
		return LookupHelper.constantName(this);
	}
}
