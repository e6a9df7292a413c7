/*
 * Stand-in for the host framework: a protocol (CI_PROTOCOL), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.protocol;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface Protocol extends SimpleKeyedBusinessEntity<Protocol> {

	public static final EntityProperties properties = new EntityProperties();

	public Protocol_Id getId();

	public Protocol_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<Protocol> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Protocol> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<Protocol> id = new IdProperty<Protocol>(this, "CI_PROTOCOL", "CI_PROTOCOL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_PROTOCOL");
	}
}
