/*
 * Stand-in for the host framework: the values of a phone type, kept by property name.
 */
package com.norritec.base.domain.common.phoneType;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class PhoneType_DTO extends AbstractDataTransferObject<PhoneType> {

	public PhoneType_Id getId() {
		return (PhoneType_Id) getAbstractId();
	}
}
