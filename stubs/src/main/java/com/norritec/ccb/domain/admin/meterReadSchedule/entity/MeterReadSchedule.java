/*
 * Stand-in for the host framework: a meter read schedule (CI_MR_SCHED), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.meterReadSchedule.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle;

public interface MeterReadSchedule extends CompositeKeyedBusinessEntity<MeterReadSchedule> {

	public static final EntityProperties properties = new EntityProperties();

	public MeterReadSchedule_Id getId();

	public Date getScheduledReadDate();

	public MeterReadSchedule_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<MeterReadSchedule> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MeterReadSchedule> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<MeterReadCycle> meterReadCycle = new ManyToOnePropertyValue<MeterReadCycle>(this, "meterReadCycle", "CI_MR_SCHED", MeterReadCycle.class, "MR_CYC_CD");

		public final DateProperty scheduledSelectionDate = new DateProperty(new SinglePropertyStaticMetadata(this, "scheduledSelectionDate", "CI_MR_SCHED", "SCHED_SEL_DT", true, 10, 0));

		public final DateProperty scheduledReadDate = new DateProperty(new SinglePropertyStaticMetadata(this, "scheduledReadDate", "CI_MR_SCHED", "SCHED_READ_DT", false, 10, 0));

		public final IdProperty<MeterReadSchedule> id = new IdProperty<MeterReadSchedule>(this, "CI_MR_SCHED", "CI_MR_SCHED_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_MR_SCHED");
	}
}
