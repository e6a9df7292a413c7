/*
 * Stand-in for the host framework: the values of a lookup value, kept by property name.
 */
package com.norritec.base.domain.common.lookup;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class LookupValue_DTO extends AbstractDataTransferObject<LookupValue> {

	public LookupValue_Id getId() {
		return (LookupValue_Id) getAbstractId();
	}

	public String getValueName() {
		return (String) get("valueName");
	}
}
