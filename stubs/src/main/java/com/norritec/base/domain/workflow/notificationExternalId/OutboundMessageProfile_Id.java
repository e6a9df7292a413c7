/*
 * Stand-in for the host framework: key of an outbound message profile: EXT_SYS_ID, OUTMSG_TYPE_CD.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_Id;

public class OutboundMessageProfile_Id extends EntityCompositeId<OutboundMessageProfile> {

	private static final long serialVersionUID = 1L;

	public static final OutboundMessageProfile_Id NULL = new OutboundMessageProfile_Id(NotificationExternalId_Id.NULL, OutboundMessageType_Id.NULL);

	private final NotificationExternalId_Id notificationExternalIdId;
	private final OutboundMessageType_Id outboundMessageTypeId;

	public OutboundMessageProfile_Id(NotificationExternalId_Id notificationExternalIdId, OutboundMessageType_Id outboundMessageTypeId) {
		this.notificationExternalIdId = notificationExternalIdId;
		this.outboundMessageTypeId = outboundMessageTypeId;
	}

	public OutboundMessageProfile_Id(NotificationExternalId notificationExternalId, OutboundMessageType_Id outboundMessageTypeId) {
		this(notificationExternalId == null ? null : notificationExternalId.getId(), outboundMessageTypeId);
	}

	public OutboundMessageProfile_Id(NotificationExternalId_Id notificationExternalIdId, OutboundMessageType outboundMessageType) {
		this(notificationExternalIdId, outboundMessageType == null ? null : outboundMessageType.getId());
	}

	public OutboundMessageProfile_Id(NotificationExternalId notificationExternalId, OutboundMessageType outboundMessageType) {
		this(notificationExternalId == null ? null : notificationExternalId.getId(), outboundMessageType == null ? null : outboundMessageType.getId());
	}

	public OutboundMessageProfile_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.notificationExternalIdId = new NotificationExternalId_Id(valuePairs);
		this.outboundMessageTypeId = new OutboundMessageType_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("EXT_SYS_ID", notificationExternalIdId == null ? null : notificationExternalIdId.getIdValue());
		map.put("OUTMSG_TYPE_CD", outboundMessageTypeId == null ? null : outboundMessageTypeId.getIdValue());
		return map;
	}

	public NotificationExternalId_Id getNotificationExternalIdId() {
		return notificationExternalIdId;
	}

	public NotificationExternalId getNotificationExternalId() {
		return notificationExternalIdId == null ? null : notificationExternalIdId.getEntity();
	}

	public OutboundMessageType_Id getOutboundMessageTypeId() {
		return outboundMessageTypeId;
	}

	public OutboundMessageType getOutboundMessageType() {
		return outboundMessageTypeId == null ? null : outboundMessageTypeId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "notificationExternalId", "outboundMessageType" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<OutboundMessageProfile> getEntityInterface() {
		return OutboundMessageProfile.class;
	}
}
