/*
 * Stand-in for the host framework: a meter configuration (CI_MTR_CONFIG), keyed by MTR_CONFIG_ID;
 * a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.meterread.meterConfiguration.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.meterConfigurationType.entity.MeterConfigurationType;
import com.norritec.ccb.domain.admin.meterConfigurationType.entity.MeterConfigurationType_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;

@SuppressWarnings("rawtypes")
public interface MeterConfiguration extends SimpleKeyedBusinessEntity<MeterConfiguration> {

	public static final EntityProperties properties = new EntityProperties();

	public MeterConfiguration_Id getId();

	public Meter getMeter();

	public Meter_Id getMeterId();

	public MeterConfigurationType getMeterConfigurationType();

	public MeterConfigurationType_Id getMeterConfigurationTypeId();

	public DateTime getEffectiveDateTime();

	public MeterConfigurationRegisters getRegisters();

	public MeterConfiguration_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<MeterConfiguration> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MeterConfiguration> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Meter> meter = new ManyToOnePropertyValue<Meter>(this, "meter", "CI_MTR_CONFIG", Meter.class, "MTR_ID");

		/** The same reference under the name change handlers watch it by. */
		public final ManyToOnePropertyValue<Meter> meterId = meter;

		public final ManyToOnePropertyValue<MeterConfigurationType> meterConfigurationType = new ManyToOnePropertyValue<MeterConfigurationType>(this, "meterConfigurationType", "CI_MTR_CONFIG", MeterConfigurationType.class, "MTR_CONFIG_TY_CD");

		public final DateTimeProperty effectiveDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "effectiveDateTime", "CI_MTR_CONFIG", "EFF_DTTM", false, 26, 0));

		public final Registers registers = new Registers(this, "registers", "CI_REG");

		public final VersionProperty version = new VersionProperty(this, "CI_MTR_CONFIG");

		public final IdProperty<MeterConfiguration> id = new IdProperty<MeterConfiguration>(this, "CI_MTR_CONFIG", "CI_MTR_CONFIG_PK", "CI");

		public static class Registers extends ChildCollectionProperty {

			Registers(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return Register.properties;
			}
		}

		/** A reference to a row of CI_MTR_CONFIG from another entity's row (its key columns). */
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

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<MeterConfiguration> {

			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName,
					String dbOwner, boolean fkIsPK, boolean fkIsOptional) {
				super(propertyHolder, propertyName, tableName, dbName, dbOwner, fkIsPK, fkIsOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			public Condition isEqualTo(MeterConfiguration_Id valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_MTR_CONFIG";
			}
		}
	}
}
