/*
 * Stand-in for the host framework: a meter (CI_MTR), keyed by MTR_ID; a host entity read and
 * written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.meterread.meter.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.domain.admin.manufacturer.entity.Model;
import com.norritec.ccb.domain.admin.manufacturer.entity.Model_Id;
import com.norritec.ccb.domain.admin.meterType.entity.MeterType;
import com.norritec.ccb.domain.admin.meterType.entity.MeterType_Id;

@SuppressWarnings("rawtypes")
public interface Meter extends SimpleKeyedBusinessEntity<Meter> {

	public static final EntityProperties properties = new EntityProperties();

	public Meter_Id getId();

	public MeterStatusLookup getMeterStatus();

	public String getBadgeNumber();

	public String getSerialNumber();

	public Model getModel();

	public Model_Id getModelId();

	public MeterType getMeterType();

	public MeterType_Id getMeterTypeId();

	public Date getReceivedDate();

	public Date getRetiredDate();

	public String getMeterDataArea();

	public MeterCharacteristics getCharacteristics();

	/** The characteristic of the type in effect on the process date, or null. */
	public MeterCharacteristic getEffectiveCharacteristic(CharacteristicType characteristicType);

	public MeterEquipments getEquipments();

	public MeterLocationHistories getLocationHistories();

	public Meter_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<Meter> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Meter> referencingProperty) {
			super(referencingProperty);
		}

		public final LookupProperty<MeterStatusLookup> meterStatus = new LookupProperty<MeterStatusLookup>(new SinglePropertyStaticMetadata(this, "meterStatus", "CI_MTR", "MTR_STATUS_FLG", false, 4, 0));

		public final StringProperty badgeNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "badgeNumber", "CI_MTR", "BADGE_NBR", false, 254, 0));

		public final StringProperty serialNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "serialNumber", "CI_MTR", "SERIAL_NBR", false, 254, 0));

		public final ManyToOnePropertyValue<Model> model = new ManyToOnePropertyValue<Model>(this, "model", "CI_MTR", Model.class, "MFG_CD", "MODEL_CD");

		public final ManyToOnePropertyValue<MeterType> meterType = new ManyToOnePropertyValue<MeterType>(this, "meterType", "CI_MTR", MeterType.class, "MTR_TYPE_CD");

		public final DateProperty receivedDate = new DateProperty(new SinglePropertyStaticMetadata(this, "receivedDate", "CI_MTR", "RECEIVE_DT", false, 10, 0));

		public final DateProperty retiredDate = new DateProperty(new SinglePropertyStaticMetadata(this, "retiredDate", "CI_MTR", "RETIRE_DT", false, 10, 0));

		public final StringProperty meterDataArea = new StringProperty(new SinglePropertyStaticMetadata(this, "meterDataArea", "CI_MTR", "MTR_DATA_AREA", false, 254, 0));

		public final Characteristics characteristics = new Characteristics(this, "characteristics", "CI_MTR_CHAR");

		public final Equipments equipments = new Equipments(this, "equipments", "CI_MTR_EQUIP");

		public final LocationHistories locationHistories = new LocationHistories(this, "locationHistories", "CI_MTR_LOC_HIS");

		public final VersionProperty version = new VersionProperty(this, "CI_MTR");

		public final IdProperty<Meter> id = new IdProperty<Meter>(this, "CI_MTR", "CI_MTR_PK", "CI");

		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return MeterCharacteristic.properties;
			}
		}

		public static class Equipments extends ChildCollectionProperty {

			Equipments(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return MeterEquipment.properties;
			}
		}

		public static class LocationHistories extends ChildCollectionProperty {

			LocationHistories(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return MeterLocationHistory.properties;
			}
		}

		/** A reference to a row of CI_MTR from another entity's row (its key columns). */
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

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<Meter> {

			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName,
					String dbOwner, boolean fkIsPK, boolean fkIsOptional) {
				super(propertyHolder, propertyName, tableName, dbName, dbOwner, fkIsPK, fkIsOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			public Condition isEqualTo(Meter_Id valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_MTR";
			}
		}
	}
}
