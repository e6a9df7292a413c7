/*
 * Stand-in for the host framework: a disconnect location (CI_DISC_LOC), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.disconnectLocation.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface DisconnectLocation extends SimpleKeyedBusinessEntity<DisconnectLocation> {

	public static final EntityProperties properties = new EntityProperties();

	public DisconnectLocation_Id getId();

	public DisconnectLocation_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<DisconnectLocation> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<DisconnectLocation> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<DisconnectLocation> id = new IdProperty<DisconnectLocation>(this, "CI_DISC_LOC", "CI_DISC_LOC_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_DISC_LOC");
	}
}
