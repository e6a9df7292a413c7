/*
 * Stand-in for the host framework: a rate schedule meter configuration type (CI_RS_MCT), keyed by
 * RS_CD, MTR_CONFIG_TY_CD; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.rate.rateSchedule.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.meterConfigurationType.entity.MeterConfigurationType;

public interface RateScheduleMeterConfigurationType extends CompositeKeyedBusinessEntity<RateScheduleMeterConfigurationType> {

	public static final EntityProperties properties = new EntityProperties();

	public RateScheduleMeterConfigurationType_Id getId();

	public RateSchedule fetchIdRateSchedule();

	public MeterConfigurationType fetchIdMeterConfigurationType();

	public RateScheduleMeterConfigurationType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<RateScheduleMeterConfigurationType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<RateScheduleMeterConfigurationType> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<RateSchedule> rateSchedule = new ManyToOnePropertyValue<RateSchedule>(this, "rateSchedule", "CI_RS_MCT", RateSchedule.class, "RS_CD");

		public final ManyToOnePropertyValue<MeterConfigurationType> meterConfigurationType = new ManyToOnePropertyValue<MeterConfigurationType>(this, "meterConfigurationType", "CI_RS_MCT", MeterConfigurationType.class, "MTR_CONFIG_TY_CD");

		public final VersionProperty version = new VersionProperty(this, "CI_RS_MCT");

		public final IdProperty<RateScheduleMeterConfigurationType> id = new IdProperty<RateScheduleMeterConfigurationType>(this, "CI_RS_MCT", "CI_RS_MCT_PK", "CI");
	}
}
