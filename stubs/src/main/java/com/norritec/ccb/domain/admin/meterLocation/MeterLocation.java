/*
 * Stand-in for the host framework: a meter location (CI_MTR_LOC), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.meterLocation;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface MeterLocation extends SimpleKeyedBusinessEntity<MeterLocation> {

	public static final EntityProperties properties = new EntityProperties();

	public MeterLocation_Id getId();

	public MeterLocation_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<MeterLocation> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MeterLocation> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<MeterLocation> id = new IdProperty<MeterLocation>(this, "CI_MTR_LOC", "CI_MTR_LOC_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_MTR_LOC");
	}
}
