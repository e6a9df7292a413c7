/*
 * Stand-in for the host framework: the values of a lookup field (rows of CI_LOOKUP_VAL with its
 * key).
 */
package com.norritec.base.domain.common.lookup;

import com.norritec.base.api.SimpleEntityList;

public interface LookupFieldLookups extends SimpleEntityList<LookupValue> {

	public LookupField getOwner();
}
