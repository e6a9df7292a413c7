/*
 * Stand-in for the host framework: a meter read route (CI_MR_RTE), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.meterReadCycle.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface MeterReadRoute extends CompositeKeyedBusinessEntity<MeterReadRoute> {

	public static final EntityProperties properties = new EntityProperties();

	public MeterReadRoute_Id getId();

	public MeterReadCycle fetchIdMeterReadCycle();

	public String fetchIdMeterReadRoute();

	public MeterReadRoute_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<MeterReadRoute> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MeterReadRoute> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<MeterReadCycle> meterReadCycle = new ManyToOnePropertyValue<MeterReadCycle>(this, "meterReadCycle", "CI_MR_RTE", MeterReadCycle.class, "MR_CYC_CD");

		public final StringProperty meterReadRoute = new StringProperty(new SinglePropertyStaticMetadata(this, "meterReadRoute", "CI_MR_RTE", "MR_RTE_CD", true, 30, 0));

		public final IdProperty<MeterReadRoute> id = new IdProperty<MeterReadRoute>(this, "CI_MR_RTE", "CI_MR_RTE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_MR_RTE");
	}
}
