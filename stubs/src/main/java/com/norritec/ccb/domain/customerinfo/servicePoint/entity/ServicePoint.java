/*
 * Stand-in for the host framework: a service point (CI_SP), a host entity read and written through
 * the stand-in's entity store (each getter answers the property of the same name in the metadata
 * below).
 */
package com.norritec.ccb.domain.customerinfo.servicePoint.entity;

import java.math.BigInteger;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.ServicePointSourceStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.ccb.domain.admin.disconnectLocation.entity.DisconnectLocation;
import com.norritec.ccb.domain.admin.disconnectLocation.entity.DisconnectLocation_Id;
import com.norritec.ccb.domain.admin.meterLocation.MeterLocation;
import com.norritec.ccb.domain.admin.meterLocation.MeterLocation_Id;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;

@SuppressWarnings("rawtypes")
public interface ServicePoint extends SimpleKeyedBusinessEntity<ServicePoint> {

	public static final EntityProperties properties = new EntityProperties();

	public ServicePoint_Id getId();

	public Date getAbolishedDate();

	public ServicePointCharacteristics getCharacteristics();

	public DisconnectLocation_Id getDisconnectLocationId();

	/** The characteristic of the type in effect on the process date, or null. */
	public ServicePointCharacteristic getEffectiveCharacteristic(CharacteristicType characteristicType);

	/** The characteristic of the type in effect on the date, or null. */
	public ServicePointCharacteristic getEffectiveCharacteristic(CharacteristicType characteristicType, Date date);

	public ServicePointGeographicLocations getGeographicLocations();

	public Date getInstallationDate();

	public String getMeterLocationDetails();

	public MeterLocation_Id getMeterLocationId();

	public MeterReadCycle_Id getMeterReadCycleId();

	public BigInteger getMeterReadCycleRouteSequence();

	public String getMeterReadRoute();

	public ServicePointOperationAreas getOperationAreas();

	public Premise getPremise();

	public ServicePointSourceStatusLookup getServicePointSourceStatus();

	public ServicePointStatusLookup getServicePointStatus();

	public ServicePointType getSpType();

	public MeterReadCycle fetchMeterReadCycle();

	public ServicePoint_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ServicePoint> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServicePoint> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Premise> premise = new ManyToOnePropertyValue<Premise>(this, "premise", "CI_SP", Premise.class, "PREM_ID");

		public final LookupProperty<ServicePointStatusLookup> servicePointStatus = new LookupProperty<ServicePointStatusLookup>(new SinglePropertyStaticMetadata(this, "servicePointStatus", "CI_SP", "SP_STATUS_FLG", false, 30, 0));

		public final ManyToOnePropertyValue<ServicePointType> spType = new ManyToOnePropertyValue<ServicePointType>(this, "spType", "CI_SP", ServicePointType.class, "SP_TYPE_CD");

		public final ManyToOnePropertyValue<DisconnectLocation> disconnectLocationId = new ManyToOnePropertyValue<DisconnectLocation>(this, "disconnectLocationId", "CI_SP", DisconnectLocation.class, "DISCON_LOC_CD");

		public final ManyToOnePropertyValue<MeterLocation> meterLocationId = new ManyToOnePropertyValue<MeterLocation>(this, "meterLocationId", "CI_SP", MeterLocation.class, "MTR_LOC_CD");

		public final ManyToOnePropertyValue<MeterReadCycle> meterReadCycleId = new ManyToOnePropertyValue<MeterReadCycle>(this, "meterReadCycleId", "CI_SP", MeterReadCycle.class, "MR_CYC_CD");

		public final DateProperty abolishedDate = new DateProperty(new SinglePropertyStaticMetadata(this, "abolishedDate", "CI_SP", "ABOLISH_DT", false, 10, 0));

		public final DateProperty installationDate = new DateProperty(new SinglePropertyStaticMetadata(this, "installationDate", "CI_SP", "INSTALL_DT", false, 10, 0));

		public final StringProperty meterLocationDetails = new StringProperty(new SinglePropertyStaticMetadata(this, "meterLocationDetails", "CI_SP", "MTR_LOC_DETAILS", false, 4000, 0));

		public final IntegerProperty meterReadCycleRouteSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "meterReadCycleRouteSequence", "CI_SP", "MR_CYC_RTE_SEQ", false, 15, 0));

		public final StringProperty meterReadRoute = new StringProperty(new SinglePropertyStaticMetadata(this, "meterReadRoute", "CI_SP", "MR_RTE_CD", false, 4000, 0));

		public final LookupProperty<ServicePointSourceStatusLookup> servicePointSourceStatus = new LookupProperty<ServicePointSourceStatusLookup>(new SinglePropertyStaticMetadata(this, "servicePointSourceStatus", "CI_SP", "SP_SRC_STATUS_FLG", false, 30, 0));

		public final Characteristics characteristics = new Characteristics(this, "characteristics", "CI_SP_CHAR");

		public final GeographicLocations geographicLocations = new GeographicLocations(this, "geographicLocations", "CI_SP_GEO");

		public final OperationAreas operationAreas = new OperationAreas(this, "operationAreas", "CI_SP_OP_AREA");

		public final IdProperty<ServicePoint> id = new IdProperty<ServicePoint>(this, "CI_SP", "CI_SP_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SP");

		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ServicePointCharacteristic.properties;
			}
		}

		public static class GeographicLocations extends ChildCollectionProperty {

			GeographicLocations(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ServicePointGeographicLocation.properties;
			}
		}

		public static class OperationAreas extends ChildCollectionProperty {

			OperationAreas(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ServicePointOperationArea.properties;
			}
		}

		/** A reference to this entity from another entity's row. */
		public static class ReferenceProperty extends ReferencePropertyValue {

			public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String dbOwner,
					boolean fkIsPK, boolean fkIsOptional) {
				super(propertyHolder, propertyName, tableName, dbName, dbOwner, fkIsPK, fkIsOptional);
			}

			private ReferencePropertyValue oldValue;

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<ServicePoint> {

			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName,
					String dbOwner, boolean fkIsPK, boolean fkIsOptional) {
				super(propertyHolder, propertyName, tableName, dbName, dbOwner, fkIsPK, fkIsOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			public Condition isEqualTo(ServicePoint_Id valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_SP";
			}
		}
	}
}
