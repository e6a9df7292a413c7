/*
 * Stand-in for the host framework: a service point meter history (CI_SP_MTR_HIST), keyed by
 * SP_MTR_HIST_ID; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;

@SuppressWarnings("rawtypes")
public interface ServicePointMeterHistory extends SimpleKeyedBusinessEntity<ServicePointMeterHistory> {

	public static final EntityProperties properties = new EntityProperties();

	public ServicePointMeterHistory_Id getId();

	public ServicePoint getServicePoint();

	public ServicePoint_Id getServicePointId();

	public MeterConfiguration getMeterConfiguration();

	public MeterConfiguration_Id getMeterConfigurationId();

	public DateTime getRemovalDateTime();

	public MeterRead_Id getRemovalMeterReadId();

	public default MeterRead fetchRemovalMeterRead() {
		MeterRead_Id id = getRemovalMeterReadId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public BigDecimal getInstallationConstant();

	public ServicePointMeterHistoryServicePointMeterEvents getServicePointMeterEvents();

	public ServicePointMeterHistory_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ServicePointMeterHistory> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServicePointMeterHistory> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServicePoint> servicePoint = new ManyToOnePropertyValue<ServicePoint>(this, "servicePoint", "CI_SP_MTR_HIST", ServicePoint.class, "SP_ID");

		public final ManyToOnePropertyValue<MeterConfiguration> meterConfiguration = new ManyToOnePropertyValue<MeterConfiguration>(this, "meterConfiguration", "CI_SP_MTR_HIST", MeterConfiguration.class, "MTR_CONFIG_ID");

		public final DateTimeProperty removalDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "removalDateTime", "CI_SP_MTR_HIST", "REMOVAL_DTTM", false, 26, 0));

		public final ManyToOnePropertyValue<MeterRead> removalMeterReadId = new ManyToOnePropertyValue<MeterRead>(this, "removalMeterReadId", "CI_SP_MTR_HIST", MeterRead.class, "REMOVAL_MR_ID");

		public final DecimalProperty installationConstant = new DecimalProperty(new SinglePropertyStaticMetadata(this, "installationConstant", "CI_SP_MTR_HIST", "INSTALL_CONST", false, 18, 6));

		public final ServicePointMeterEvents servicePointMeterEvents = new ServicePointMeterEvents(this, "servicePointMeterEvents", "CI_SP_MTR_EVT");

		public final VersionProperty version = new VersionProperty(this, "CI_SP_MTR_HIST");

		public final IdProperty<ServicePointMeterHistory> id = new IdProperty<ServicePointMeterHistory>(this, "CI_SP_MTR_HIST", "CI_SP_MTR_HIST_PK", "CI");

		public static class ServicePointMeterEvents extends ChildCollectionProperty {

			ServicePointMeterEvents(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ServicePointMeterEvent.properties;
			}
		}
	}
}
