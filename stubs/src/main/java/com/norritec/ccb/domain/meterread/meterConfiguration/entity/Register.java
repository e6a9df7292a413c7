/*
 * Stand-in for the host framework: a register (CI_REG), keyed by REG_ID; a host entity read and
 * written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.meterread.meterConfiguration.entity;

import java.math.BigInteger;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.ConsumptionTypeLookup;
import com.norritec.ccb.api.lookup.HowToUseLookup;
import com.norritec.ccb.domain.admin.protocol.Protocol;
import com.norritec.ccb.domain.admin.protocol.Protocol_Id;
import com.norritec.ccb.domain.admin.readOutType.entity.ReadOutType;
import com.norritec.ccb.domain.admin.readOutType.entity.ReadOutType_Id;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;

@SuppressWarnings("rawtypes")
public interface Register extends SimpleKeyedBusinessEntity<Register> {

	public static final EntityProperties properties = new EntityProperties();

	public Register_Id getId();

	public MeterConfiguration getMeterConfiguration();

	public MeterConfiguration_Id getMeterConfigurationId();

	public UnitOfMeasure getUnitOfMeasure();

	public UnitOfMeasure_Id getUnitOfMeasureId();

	public TimeOfUse_Id getTimeOfUseId();

	public default TimeOfUse fetchTimeOfUse() {
		TimeOfUse_Id id = getTimeOfUseId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public BigInteger getNumberOfDigitsLeft();

	public BigInteger getNumberOfDigitsRight();

	public BigInteger getSeq();

	public BigDecimal getRegisterConstant();

	public BigDecimal getFullScale();

	public ConsumptionTypeLookup getConsumptionType();

	public ReadOutType_Id getReadOutTypeId();

	public default ReadOutType fetchReadOutType() {
		ReadOutType_Id id = getReadOutTypeId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public HowToUseLookup getHowToUse();

	public Protocol_Id getProtocolId();

	public default Protocol fetchProtocol() {
		Protocol_Id id = getProtocolId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Register_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<Register> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Register> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<MeterConfiguration> meterConfiguration = new ManyToOnePropertyValue<MeterConfiguration>(this, "meterConfiguration", "CI_REG", MeterConfiguration.class, "REG_MTR_CONFIG_ID");

		public final ManyToOnePropertyValue<UnitOfMeasure> unitOfMeasure = new ManyToOnePropertyValue<UnitOfMeasure>(this, "unitOfMeasure", "CI_REG", UnitOfMeasure.class, "UOM_CD");

		public final ManyToOnePropertyValue<TimeOfUse> timeOfUseId = new ManyToOnePropertyValue<TimeOfUse>(this, "timeOfUseId", "CI_REG", TimeOfUse.class, "TOU_CD");

		public final IntegerProperty numberOfDigitsLeft = new IntegerProperty(new SinglePropertyStaticMetadata(this, "numberOfDigitsLeft", "CI_REG", "NBR_OF_DGTS_LFT", false, 10, 0));

		public final IntegerProperty numberOfDigitsRight = new IntegerProperty(new SinglePropertyStaticMetadata(this, "numberOfDigitsRight", "CI_REG", "NBR_OF_DGTS_RGT", false, 10, 0));

		public final IntegerProperty seq = new IntegerProperty(new SinglePropertyStaticMetadata(this, "seq", "CI_REG", "READ_SEQ", false, 10, 0));

		public final DecimalProperty registerConstant = new DecimalProperty(new SinglePropertyStaticMetadata(this, "registerConstant", "CI_REG", "REG_CONST", false, 18, 6));

		public final DecimalProperty fullScale = new DecimalProperty(new SinglePropertyStaticMetadata(this, "fullScale", "CI_REG", "FULL_SCALE", false, 18, 6));

		public final LookupProperty<ConsumptionTypeLookup> consumptionType = new LookupProperty<ConsumptionTypeLookup>(new SinglePropertyStaticMetadata(this, "consumptionType", "CI_REG", "CONSUM_SUB_FLG", false, 4, 0));

		public final ManyToOnePropertyValue<ReadOutType> readOutTypeId = new ManyToOnePropertyValue<ReadOutType>(this, "readOutTypeId", "CI_REG", ReadOutType.class, "READ_OUT_TYPE_CD");

		public final LookupProperty<HowToUseLookup> howToUse = new LookupProperty<HowToUseLookup>(new SinglePropertyStaticMetadata(this, "howToUse", "CI_REG", "HOW_TO_USE_FLG", false, 4, 0));

		public final ManyToOnePropertyValue<Protocol> protocolId = new ManyToOnePropertyValue<Protocol>(this, "protocolId", "CI_REG", Protocol.class, "PROTOCOL_CD");

		public final VersionProperty version = new VersionProperty(this, "CI_REG");

		public final IdProperty<Register> id = new IdProperty<Register>(this, "CI_REG", "CI_REG_PK", "CI");

		/** A reference to a row of CI_REG from another entity's row (its key columns). */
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

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<Register> {

			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName,
					String dbOwner, boolean fkIsPK, boolean fkIsOptional) {
				super(propertyHolder, propertyName, tableName, dbName, dbOwner, fkIsPK, fkIsOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			public Condition isEqualTo(Register_Id valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_REG";
			}
		}
	}
}
