/*
 * Stand-in for the host framework: a time of use (CI_TOU), a host entity read and written through
 * the stand-in's entity store (each getter answers the property of the same name in the metadata
 * below).
 */
package com.norritec.ccb.domain.admin.timeOfUse.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface TimeOfUse extends SimpleKeyedBusinessEntity<TimeOfUse> {

	public static final EntityProperties properties = new EntityProperties();

	public TimeOfUse_Id getId();

	public TimeOfUse_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<TimeOfUse> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<TimeOfUse> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<TimeOfUse> id = new IdProperty<TimeOfUse>(this, "CI_TOU", "CI_TOU_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_TOU");
	}
}
