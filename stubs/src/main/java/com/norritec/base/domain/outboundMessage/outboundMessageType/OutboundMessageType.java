/*
 * Stand-in for the host framework: an outbound message type (F1_OUTMSG_TYPE), a host entity read
 * and written through the stand-in's entity store (each getter answers the property of the same
 * name in the metadata below).
 */
package com.norritec.base.domain.outboundMessage.outboundMessageType;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface OutboundMessageType extends SimpleKeyedBusinessEntity<OutboundMessageType> {

	public static final EntityProperties properties = new EntityProperties();

	public OutboundMessageType_Id getId();

	public OutboundMessageType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<OutboundMessageType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<OutboundMessageType> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<OutboundMessageType> id = new IdProperty<OutboundMessageType>(this, "F1_OUTMSG_TYPE", "F1_OUTMSG_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "F1_OUTMSG_TYPE");
	}
}
