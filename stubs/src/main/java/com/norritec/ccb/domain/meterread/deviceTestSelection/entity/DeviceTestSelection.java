/*
 * Stand-in for the host framework: a device test selection (CI_DV_TEST_SEL), keyed by
 * DV_TEST_SEL_ID; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.meterread.deviceTestSelection.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface DeviceTestSelection extends SimpleKeyedBusinessEntity<DeviceTestSelection> {

	public static final EntityProperties properties = new EntityProperties();

	public DeviceTestSelection_Id getId();

	public DeviceTestSelection_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<DeviceTestSelection> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<DeviceTestSelection> referencingProperty) {
			super(referencingProperty);
		}

		public final VersionProperty version = new VersionProperty(this, "CI_DV_TEST_SEL");

		public final IdProperty<DeviceTestSelection> id = new IdProperty<DeviceTestSelection>(this, "CI_DV_TEST_SEL", "CI_DV_TEST_SEL_PK", "CI");
	}
}
