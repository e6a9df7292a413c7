/*
 * Stand-in for the host framework: a meter read remark upload (CI_MR_REM_STG_UP), keyed by
 * READER_REM_CD, MR_STAGE_UP_ID; a host entity read and written through the stand-in's entity
 * store.
 */
package com.norritec.ccb.domain.meterread.meterReadUpload.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark;

public interface MeterReadRemarkUpload extends CompositeKeyedBusinessEntity<MeterReadRemarkUpload> {

	public static final EntityProperties properties = new EntityProperties();

	public MeterReadRemarkUpload_Id getId();

	public MeterReaderRemark fetchIdMeterReaderRemark();

	public MeterReadUpload fetchIdMeterReadUpload();

	public MeterReadRemarkUpload_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<MeterReadRemarkUpload> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MeterReadRemarkUpload> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<MeterReaderRemark> meterReaderRemark = new ManyToOnePropertyValue<MeterReaderRemark>(this, "meterReaderRemark", "CI_MR_REM_STG_UP", MeterReaderRemark.class, "READER_REM_CD");

		public final ManyToOnePropertyValue<MeterReadUpload> meterReadUpload = new ManyToOnePropertyValue<MeterReadUpload>(this, "meterReadUpload", "CI_MR_REM_STG_UP", MeterReadUpload.class, "MR_STAGE_UP_ID");

		public final VersionProperty version = new VersionProperty(this, "CI_MR_REM_STG_UP");

		public final IdProperty<MeterReadRemarkUpload> id = new IdProperty<MeterReadRemarkUpload>(this, "CI_MR_REM_STG_UP", "CI_MR_REM_STG_UP_PK", "CI");
	}
}
