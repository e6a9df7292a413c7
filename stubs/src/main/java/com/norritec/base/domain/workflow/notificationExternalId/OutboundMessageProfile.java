/*
 * Stand-in for the host framework: an outbound message profile (CI_NT_XID_PROF), a host entity
 * read and written through the stand-in's entity store (each getter answers the property of the
 * same name in the metadata below).
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.OutboundMessageProcessingMethodLookup;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface OutboundMessageProfile extends CompositeKeyedBusinessEntity<OutboundMessageProfile> {

	public static final EntityProperties properties = new EntityProperties();

	public OutboundMessageProfile_Id getId();

	public OutboundMessageProcessingMethodLookup getProcessingMethod();

	public OutboundMessageProfile_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<OutboundMessageProfile> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<OutboundMessageProfile> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<NotificationExternalId> notificationExternalId = new ManyToOnePropertyValue<NotificationExternalId>(this, "notificationExternalId", "CI_NT_XID_PROF", NotificationExternalId.class, "EXT_SYS_ID");

		public final ManyToOnePropertyValue<OutboundMessageType> outboundMessageType = new ManyToOnePropertyValue<OutboundMessageType>(this, "outboundMessageType", "CI_NT_XID_PROF", OutboundMessageType.class, "OUTMSG_TYPE_CD");

		public final LookupProperty<OutboundMessageProcessingMethodLookup> processingMethod = new LookupProperty<OutboundMessageProcessingMethodLookup>(new SinglePropertyStaticMetadata(this, "processingMethod", "CI_NT_XID_PROF", "PROC_METHOD_FLG", false, 30, 0));

		public final IdProperty<OutboundMessageProfile> id = new IdProperty<OutboundMessageProfile>(this, "CI_NT_XID_PROF", "CI_NT_XID_PROF_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_NT_XID_PROF");
	}
}
