/*
 * Stand-in for the host framework: an outbound message (F1_OUTMSG), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.base.domain.outboundMessage.outboundMessage;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.OutboundMessageStatusLookup;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface OutboundMessage extends SimpleKeyedBusinessEntity<OutboundMessage> {

	public static final EntityProperties properties = new EntityProperties();

	public OutboundMessage_Id getId();

	public OutboundMessage_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<OutboundMessage> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<OutboundMessage> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<NotificationExternalId> notificationExternalId = new ManyToOnePropertyValue<NotificationExternalId>(this, "notificationExternalId", "F1_OUTMSG", NotificationExternalId.class, "EXT_SYS_ID");

		public final ManyToOnePropertyValue<OutboundMessageType> typeId = new ManyToOnePropertyValue<OutboundMessageType>(this, "typeId", "F1_OUTMSG", OutboundMessageType.class, "OUTMSG_TYPE_CD");

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "F1_OUTMSG", "CRE_DTTM", false, 26, 0));

		public final LookupProperty<OutboundMessageStatusLookup> status = new LookupProperty<OutboundMessageStatusLookup>(new SinglePropertyStaticMetadata(this, "status", "F1_OUTMSG", "BO_STATUS_CD", false, 30, 0));

		public final StringProperty xmlSource = new StringProperty(new SinglePropertyStaticMetadata(this, "xmlSource", "F1_OUTMSG", "XML_SOURCE", false, 4000, 0));

		public final IdProperty<OutboundMessage> id = new IdProperty<OutboundMessage>(this, "F1_OUTMSG", "F1_OUTMSG_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "F1_OUTMSG");
	}
}
