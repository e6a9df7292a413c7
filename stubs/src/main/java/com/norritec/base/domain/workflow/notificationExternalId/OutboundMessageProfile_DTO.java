/*
 * Stand-in for the host framework: the values of an outbound message profile, kept by property name.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class OutboundMessageProfile_DTO extends AbstractDataTransferObject<OutboundMessageProfile> {

	public OutboundMessageProfile_Id getId() {
		return (OutboundMessageProfile_Id) getAbstractId();
	}
}
