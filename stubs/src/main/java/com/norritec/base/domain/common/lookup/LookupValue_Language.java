/*
 * Stand-in for the host framework: the row of a lookup value in its language table
 * (CI_LOOKUP_VAL_L).
 */
package com.norritec.base.domain.common.lookup;

public interface LookupValue_Language {

	public String getDescription();
}
