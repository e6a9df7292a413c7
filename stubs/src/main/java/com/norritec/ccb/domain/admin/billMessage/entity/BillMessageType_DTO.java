/*
 * Stand-in for the host framework: the values of a bill message type, kept by property name.
 */
package com.norritec.ccb.domain.admin.billMessage.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class BillMessageType_DTO extends AbstractDataTransferObject<BillMessageType> {

	public BillMessageType_Id getId() {
		return (BillMessageType_Id) getAbstractId();
	}
}
