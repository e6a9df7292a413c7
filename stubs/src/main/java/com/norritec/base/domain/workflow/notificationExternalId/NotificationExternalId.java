/*
 * Stand-in for the host framework: a notification external id (CI_NT_XID), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface NotificationExternalId extends SimpleKeyedBusinessEntity<NotificationExternalId> {

	public static final EntityProperties properties = new EntityProperties();

	public NotificationExternalId_Id getId();

	public String getOurNameInTheirSystem();

	/** The external system's profile for an outbound message type, or null. */
	public default OutboundMessageProfile getProfileForType(OutboundMessageType outboundMessageType) {
		return new OutboundMessageProfile_Id(getId(), outboundMessageType).getEntity();
	}

	public NotificationExternalId_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<NotificationExternalId> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<NotificationExternalId> referencingProperty) {
			super(referencingProperty);
		}

		public final StringProperty ourNameInTheirSystem = new StringProperty(new SinglePropertyStaticMetadata(this, "ourNameInTheirSystem", "CI_NT_XID", "OUR_NAME", false, 4000, 0));

		public final IdProperty<NotificationExternalId> id = new IdProperty<NotificationExternalId>(this, "CI_NT_XID", "CI_NT_XID_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_NT_XID");
	}
}
