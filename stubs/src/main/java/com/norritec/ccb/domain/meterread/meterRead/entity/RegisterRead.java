/*
 * Stand-in for the host framework: a register read (CI_REG_READ), keyed by REG_READ_ID; a host
 * entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import java.math.BigInteger;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;

@SuppressWarnings("rawtypes")
public interface RegisterRead extends SimpleKeyedBusinessEntity<RegisterRead> {

	public static final EntityProperties properties = new EntityProperties();

	public RegisterRead_Id getId();

	public MeterRead getMeterRead();

	public MeterRead_Id getMeterReadId();

	public Register getRegister();

	public Register_Id getRegisterId();

	public BigDecimal getRegisterReading();

	public ReadTypeLookup getReadType();

	public BigInteger getSeq();

	public BigDecimal getHighLimit();

	public BigDecimal getLowLimit();

	public Bool getIsTrended();

	public Bool getIsHighLowReviewed();

	public RegisterRead_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<RegisterRead> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<RegisterRead> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<MeterRead> meterRead = new ManyToOnePropertyValue<MeterRead>(this, "meterRead", "CI_REG_READ", MeterRead.class, "MR_ID");

		public final ManyToOnePropertyValue<Register> register = new ManyToOnePropertyValue<Register>(this, "register", "CI_REG_READ", Register.class, "REG_ID");

		public final DecimalProperty registerReading = new DecimalProperty(new SinglePropertyStaticMetadata(this, "registerReading", "CI_REG_READ", "REG_READING", false, 18, 6));

		public final LookupProperty<ReadTypeLookup> readType = new LookupProperty<ReadTypeLookup>(new SinglePropertyStaticMetadata(this, "readType", "CI_REG_READ", "READ_TYPE_FLG", false, 4, 0));

		public final IntegerProperty seq = new IntegerProperty(new SinglePropertyStaticMetadata(this, "seq", "CI_REG_READ", "READ_SEQ", false, 10, 0));

		public final DecimalProperty highLimit = new DecimalProperty(new SinglePropertyStaticMetadata(this, "highLimit", "CI_REG_READ", "HIGH_LIMIT", false, 18, 6));

		public final DecimalProperty lowLimit = new DecimalProperty(new SinglePropertyStaticMetadata(this, "lowLimit", "CI_REG_READ", "LOW_LIMIT", false, 18, 6));

		public final BooleanProperty isTrended = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isTrended", "CI_REG_READ", "TRENDED_SW", false, 1, 0));

		public final BooleanProperty isHighLowReviewed = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isHighLowReviewed", "CI_REG_READ", "HILO_REVIEW_SW", false, 1, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_REG_READ");

		public final IdProperty<RegisterRead> id = new IdProperty<RegisterRead>(this, "CI_REG_READ", "CI_REG_READ_PK", "CI");

		/** A reference to a row of CI_REG_READ from another entity's row (its key columns). */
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

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<RegisterRead> {

			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName,
					String dbOwner, boolean fkIsPK, boolean fkIsOptional) {
				super(propertyHolder, propertyName, tableName, dbName, dbOwner, fkIsPK, fkIsOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			public Condition isEqualTo(RegisterRead_Id valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_REG_READ";
			}
		}
	}
}
