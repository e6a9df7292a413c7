/*
 * Stand-in for the host framework: the values of a security type, kept by property name.
 */
package com.norritec.base.domain.security.securityType;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class SecurityType_DTO extends AbstractDataTransferObject<SecurityType> {

	public SecurityType_Id getId() {
		return (SecurityType_Id) getAbstractId();
	}
}
