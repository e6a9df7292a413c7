/*
 * Stand-in for the host framework: the values of an outbound message type, kept by property name.
 */
package com.norritec.base.domain.outboundMessage.outboundMessageType;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class OutboundMessageType_DTO extends AbstractDataTransferObject<OutboundMessageType> {

	public OutboundMessageType_Id getId() {
		return (OutboundMessageType_Id) getAbstractId();
	}
}
