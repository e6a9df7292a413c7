/*
 * Stand-in for the host framework: the values of a lookup field, kept by property name.
 */
package com.norritec.base.domain.common.lookup;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class LookupField_DTO extends AbstractDataTransferObject<LookupField> {

	public LookupField_Id getId() {
		return (LookupField_Id) getAbstractId();
	}
}
