/*
 * Stand-in for the host framework: a value of a lookup field (a code of a fixed list).
 */
package com.norritec.base.api.datatypes;

public interface Lookup {

	/** The code as stored. */
	public String value();

	/** The code without blanks around it. */
	public String trimmedValue();

	public String getLookupValue();

	public boolean isBlankLookupValue();

	/** The class of the lookup (the lookup field's interface). */
	public Class<? extends Lookup> getLookupClass();

	/** The name of the constant that holds this value (such as ACTIVE), or null when none does. */
	public default String getConstantName() {
		return LookupHelper.constantName(this);
	}
}
