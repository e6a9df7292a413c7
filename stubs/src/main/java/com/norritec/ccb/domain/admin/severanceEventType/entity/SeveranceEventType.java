/*
 * Stand-in for the host framework: a severance event type (CI_SEV_EVT_TYPE), a host entity read
 * and written through the stand-in's entity store (each getter answers the property of the same
 * name in the metadata below).
 */
package com.norritec.ccb.domain.admin.severanceEventType.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface SeveranceEventType extends SimpleKeyedBusinessEntity<SeveranceEventType> {

	public static final EntityProperties properties = new EntityProperties();

	public SeveranceEventType_Id getId();

	public SeveranceEventType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<SeveranceEventType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<SeveranceEventType> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<SeveranceEventType> id = new IdProperty<SeveranceEventType>(this, "CI_SEV_EVT_TYPE", "CI_SEV_EVT_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SEV_EVT_TYPE");
	}
}
