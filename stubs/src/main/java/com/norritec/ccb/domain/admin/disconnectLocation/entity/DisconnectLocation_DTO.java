/*
 * Stand-in for the host framework: the values of a disconnect location, kept by property name.
 */
package com.norritec.ccb.domain.admin.disconnectLocation.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class DisconnectLocation_DTO extends AbstractDataTransferObject<DisconnectLocation> {

	public DisconnectLocation_Id getId() {
		return (DisconnectLocation_Id) getAbstractId();
	}
}
