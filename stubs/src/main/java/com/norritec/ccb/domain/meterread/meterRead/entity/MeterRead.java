/*
 * Stand-in for the host framework: a meter read (CI_MR), keyed by MR_ID; a host entity read and
 * written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import java.util.ArrayList;
import java.util.List;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;

@SuppressWarnings("rawtypes")
public interface MeterRead extends SimpleKeyedBusinessEntity<MeterRead> {

	public static final EntityProperties properties = new EntityProperties();

	public MeterRead_Id getId();

	public MeterConfiguration getMeterConfiguration();

	public MeterConfiguration_Id getMeterConfigurationId();

	public DateTime getReadDateTime();

	public MeterReadSource_Id getMeterReadSourceId();

	public default MeterReadSource fetchMeterReadSource() {
		MeterReadSource_Id id = getMeterReadSourceId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Bool getCanUseOnBill();

	public MeterReadRegisterReads getRegisterReads();

	public MeterReadRemarks getRemarks();

	public MeterReadCharacteristics getCharacteristics();

	/** The register reads of the read, by read sequence. */
	public default List<RegisterRead> getRegisterReadList() {
		List<RegisterRead> reads = new ArrayList<RegisterRead>(getRegisterReads().asSet());
		reads.sort((a, b) -> String.valueOf(a.getSeq()).compareTo(String.valueOf(b.getSeq())));
		return reads;
	}

	public MeterRead_DTO getDTO();

	/** The meter read as stored now (read again by its key). */
	public default MeterRead getEntity() {
		return getId().getEntity();
	}

	public static class EntityProperties extends PropertyHolder<MeterRead> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MeterRead> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<MeterConfiguration> meterConfiguration = new ManyToOnePropertyValue<MeterConfiguration>(this, "meterConfiguration", "CI_MR", MeterConfiguration.class, "MTR_CONFIG_ID");

		public final DateTimeProperty readDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "readDateTime", "CI_MR", "READ_DTTM", false, 26, 0));

		public final ManyToOnePropertyValue<MeterReadSource> meterReadSourceId = new ManyToOnePropertyValue<MeterReadSource>(this, "meterReadSourceId", "CI_MR", MeterReadSource.class, "MR_SOURCE_CD");

		public final BooleanProperty canUseOnBill = new BooleanProperty(new SinglePropertyStaticMetadata(this, "canUseOnBill", "CI_MR", "USE_ON_BILL_SW", false, 1, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_MR");

		public final RegisterReads registerReads = new RegisterReads(this, "registerReads", "CI_REG_READ");

		public final Remarks remarks = new Remarks(this, "remarks", "CI_MR_REM");

		public final Characteristics characteristics = new Characteristics(this, "characteristics", "CI_MR_CHAR");

		public final IdProperty<MeterRead> id = new IdProperty<MeterRead>(this, "CI_MR", "CI_MR_PK", "CI");

		public static class RegisterReads extends ChildCollectionProperty {

			RegisterReads(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return RegisterRead.properties;
			}
		}

		public static class Remarks extends ChildCollectionProperty {

			Remarks(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return MeterReadRemark.properties;
			}
		}

		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return MeterReadCharacteristic.properties;
			}
		}
	}
}
