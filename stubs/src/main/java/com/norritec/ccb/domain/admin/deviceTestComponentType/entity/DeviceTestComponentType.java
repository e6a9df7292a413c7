/*
 * Stand-in for the host framework: a device test component type (CI_TST_COMP_TYP), a host entity
 * read and written through the stand-in's entity store (each getter answers the property of the
 * same name in the metadata below).
 */
package com.norritec.ccb.domain.admin.deviceTestComponentType.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface DeviceTestComponentType extends SimpleKeyedBusinessEntity<DeviceTestComponentType> {

	public static final EntityProperties properties = new EntityProperties();

	public DeviceTestComponentType_Id getId();

	public DeviceTestComponentType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<DeviceTestComponentType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<DeviceTestComponentType> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<DeviceTestComponentType> id = new IdProperty<DeviceTestComponentType>(this, "CI_TST_COMP_TYP", "CI_TST_COMP_TYP_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_TST_COMP_TYP");
	}
}
