/*
 * Stand-in for the host framework: the values of a protocol, kept by property name.
 */
package com.norritec.ccb.domain.admin.protocol;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class Protocol_DTO extends AbstractDataTransferObject<Protocol> {

	public Protocol_Id getId() {
		return (Protocol_Id) getAbstractId();
	}
}
