/*
 * Stand-in for the host framework: a meter read upload (CI_MR_STAGE_UP), keyed by MR_STAGE_UP_ID;
 * a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.meterread.meterReadUpload.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.MeterReadUploadStatusLookup;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;

public interface MeterReadUpload extends SimpleKeyedBusinessEntity<MeterReadUpload> {

	public static final EntityProperties properties = new EntityProperties();

	public MeterReadUpload_Id getId();

	public String getBadgeNumber();

	public DateTime getReadDateTime();

	public MeterReadUploadStatusLookup getMeterReadUploadStatus();

	public MeterReadSource getMeterReadSource();

	public MeterReadSource_Id getMeterReadSourceId();

	public Bool getCanUseOnBill();

	public MeterConfiguration_Id getMeterConfigurationId();

	public default MeterConfiguration fetchMeterConfiguration() {
		MeterConfiguration_Id id = getMeterConfigurationId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public MeterReadUpload_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<MeterReadUpload> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MeterReadUpload> referencingProperty) {
			super(referencingProperty);
		}

		public final StringProperty badgeNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "badgeNumber", "CI_MR_STAGE_UP", "BADGE_NBR", false, 254, 0));

		public final DateTimeProperty readDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "readDateTime", "CI_MR_STAGE_UP", "READ_DTTM", false, 26, 0));

		public final LookupProperty<MeterReadUploadStatusLookup> meterReadUploadStatus = new LookupProperty<MeterReadUploadStatusLookup>(new SinglePropertyStaticMetadata(this, "meterReadUploadStatus", "CI_MR_STAGE_UP", "MR_UP_STATUS_FLG", false, 4, 0));

		public final ManyToOnePropertyValue<MeterReadSource> meterReadSource = new ManyToOnePropertyValue<MeterReadSource>(this, "meterReadSource", "CI_MR_STAGE_UP", MeterReadSource.class, "MR_SOURCE_CD");

		public final BooleanProperty canUseOnBill = new BooleanProperty(new SinglePropertyStaticMetadata(this, "canUseOnBill", "CI_MR_STAGE_UP", "USE_ON_BILL_SW", false, 1, 0));

		public final ManyToOnePropertyValue<MeterConfiguration> meterConfigurationId = new ManyToOnePropertyValue<MeterConfiguration>(this, "meterConfigurationId", "CI_MR_STAGE_UP", MeterConfiguration.class, "MTR_CONFIG_ID");

		public final VersionProperty version = new VersionProperty(this, "CI_MR_STAGE_UP");

		public final IdProperty<MeterReadUpload> id = new IdProperty<MeterReadUpload>(this, "CI_MR_STAGE_UP", "CI_MR_STAGE_UP_PK", "CI");
	}
}
