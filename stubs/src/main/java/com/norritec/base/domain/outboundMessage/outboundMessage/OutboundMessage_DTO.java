/*
 * Stand-in for the host framework: the values of an outbound message, kept by property name.
 */
package com.norritec.base.domain.outboundMessage.outboundMessage;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.OutboundMessageStatusLookup;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_Id;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class OutboundMessage_DTO extends AbstractDataTransferObject<OutboundMessage> {

	public OutboundMessage_Id getId() {
		return (OutboundMessage_Id) getAbstractId();
	}

	public DateTime getCreationDateTime() {
		return (DateTime) get("creationDateTime");
	}

	public void setCreationDateTime(DateTime value) {
		set("creationDateTime", value);
	}

	public NotificationExternalId_Id getNotificationExternalId() {
		return (NotificationExternalId_Id) get("notificationExternalId");
	}

	public void setNotificationExternalId(NotificationExternalId_Id value) {
		set("notificationExternalId", value);
	}

	public OutboundMessageStatusLookup getStatus() {
		return (OutboundMessageStatusLookup) get("status");
	}

	public void setStatus(OutboundMessageStatusLookup value) {
		set("status", value);
	}

	public OutboundMessageType_Id getTypeId() {
		return (OutboundMessageType_Id) get("typeId");
	}

	public void setTypeId(OutboundMessageType_Id value) {
		set("typeId", value);
	}

	public String getXmlSource() {
		return (String) get("xmlSource");
	}

	public void setXmlSource(String value) {
		set("xmlSource", value);
	}
}
