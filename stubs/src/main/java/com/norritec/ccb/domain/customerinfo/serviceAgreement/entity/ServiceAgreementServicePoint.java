/*
 * Stand-in for the host framework: a service agreement service point (CI_SA_SP), a host entity
 * read and written through the stand-in's entity store (each getter answers the property of the
 * same name in the metadata below).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.HowToUseReadLookup;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;

@SuppressWarnings("rawtypes")
public interface ServiceAgreementServicePoint extends SimpleKeyedBusinessEntity<ServiceAgreementServicePoint> {

	public static final EntityProperties properties = new EntityProperties();

	public ServiceAgreementServicePoint_Id getId();

	public MeterConfiguration getMeterConfiguration();

	public DateTime getRemovalDateTime();

	public ServiceAgreement getServiceAgreement();

	public ServiceAgreementSpFieldActivities getServiceAgreementSpFieldActivities();

	public ServicePoint getServicePoint();

	public DateTime getStartDateTime();

	public MeterRead_Id getStartMeterReadId();

	public DateTime getStopDateTime();

	public MeterRead_Id getStopMeterReadId();

	public ServiceAgreementServicePoint_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ServiceAgreementServicePoint> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServiceAgreementServicePoint> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServiceAgreement> serviceAgreement = new ManyToOnePropertyValue<ServiceAgreement>(this, "serviceAgreement", "CI_SA_SP", ServiceAgreement.class, "SA_ID");

		public final ManyToOnePropertyValue<ServicePoint> servicePoint = new ManyToOnePropertyValue<ServicePoint>(this, "servicePoint", "CI_SA_SP", ServicePoint.class, "SP_ID");

		public final DateTimeProperty startDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "startDateTime", "CI_SA_SP", "START_DTTM", false, 26, 0));

		public final ManyToOnePropertyValue<MeterRead> startMeterReadId = new ManyToOnePropertyValue<MeterRead>(this, "startMeterReadId", "CI_SA_SP", MeterRead.class, "START_MR_ID");

		public final DateTimeProperty stopDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "stopDateTime", "CI_SA_SP", "STOP_DTTM", false, 26, 0));

		public final LookupProperty<HowToUseReadLookup> howToUseRead = new LookupProperty<HowToUseReadLookup>(new SinglePropertyStaticMetadata(this, "howToUseRead", "CI_SA_SP", "USAGE_FLG", false, 30, 0));

		public final ManyToOnePropertyValue<MeterRead> stopMeterReadId = new ManyToOnePropertyValue<MeterRead>(this, "stopMeterReadId", "CI_SA_SP", MeterRead.class, "STOP_MR_ID");

		public final ManyToOnePropertyValue<MeterConfiguration> meterConfiguration = new ManyToOnePropertyValue<MeterConfiguration>(this, "meterConfiguration", "CI_SA_SP", MeterConfiguration.class, "MTR_CONFIG_ID");

		public final DateTimeProperty removalDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "removalDateTime", "CI_SA_SP", "REMOVAL_DTTM", false, 26, 0));

		public final IntegerProperty usePercent = new IntegerProperty(new SinglePropertyStaticMetadata(this, "usePercent", "CI_SA_SP", "USE_PCT", false, 15, 0));

		public final ServiceAgreementSpFieldActivitiesList serviceAgreementSpFieldActivities = new ServiceAgreementSpFieldActivitiesList(this, "serviceAgreementSpFieldActivities", "CI_SA_SP_FA");

		public final IdProperty<ServiceAgreementServicePoint> id = new IdProperty<ServiceAgreementServicePoint>(this, "CI_SA_SP", "CI_SA_SP_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SA_SP");

		public static class ServiceAgreementSpFieldActivitiesList extends ChildCollectionProperty {

			ServiceAgreementSpFieldActivitiesList(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ServiceAgreementSpFieldActivity.properties;
			}
		}
	}
}
