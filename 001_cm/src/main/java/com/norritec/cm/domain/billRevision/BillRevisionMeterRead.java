/*
 * Defines the bill revision meter read entity contract. In EntityProperties it keeps one
 * descriptor for each persisted property of CM_BR_MR, each built with its table name and its
 * column or constraint name. The shared static properties instance is the root holder, with no
 * referencing property. The lookOn methods build holders of the referenced RegisterRead,
 * BillRevision and Register entities, each anchored on a reference property of this entity, so
 * property paths can step across foreign keys. ReferenceProperty pairs the current reference with
 * a lazily built old value so change conditions can compare the two.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;

/**
 * Meter read register of a bill revision, stored in CM_BR_MR.
 */
public interface BillRevisionMeterRead extends CompositeKeyedBusinessEntity<BillRevisionMeterRead>,
		OwnedChildEntity<BillRevisionMeterRead>, Versioned {

	/**
	 * Built through the private no-argument constructor, so it is the root holder and its
	 * referencing property is null.
	 */
	final static EntityProperties properties = new EntityProperties();

	BillRevisionMeterRead_Id getId();

	BillRevision fetchIdBillRevision_();

	Register fetchIdRegister();

	String getMeterBadgeNumber();

	String getUnitOfMeasure();

	String getRegisterReading();

	String getMeterReadId();

	String getTimeOfUse();

	BigDecimal getFullScale();

	RegisterRead_Id getRegisterReadingId();

	RegisterRead fetchRegisterReading();

	@Override
	BillRevisionMeterRead_DTO getDTO();

	class EntityProperties extends PropertyHolder<BillRevisionMeterRead> {

		/**
		 * Used when another entity's holder navigates to this one, and the given property becomes
		 * the link in that path. The lookOn methods below do the same in the other direction, for
		 * example passing registerReadingId to RegisterRead's holder.
		 */
		public EntityProperties(Property<BillRevisionMeterRead> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			this(null);
		}

		@Override
		public String getEntityName() {
			return "billRevisionMeterRead";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a fresh copy on each call, so a caller that reorders or overwrites entries
			// in the result leaves ALL_PROPERTIES unchanged for later callers.
			return ALL_PROPERTIES.clone();
		}

		public final StringProperty meterBadgeNumber = new StringProperty(
				new SinglePropertyStaticMetadata<>(this, "meterBadgeNumber",
						"CM_BR_MR                      ", "MTR_BDG_NBR                   ", false, 30, 0));

		public final StringProperty unitOfMeasure = new StringProperty(
				new SinglePropertyStaticMetadata<>(this, "unitOfMeasure",
						"CM_BR_MR                      ", "UOM_CD                        ", false, 30, 0));

		public final StringProperty registerReading = new StringProperty(
				new SinglePropertyStaticMetadata<>(this, "registerReading",
						"CM_BR_MR                      ", "REG_READ                      ", false, 30, 0));

		public final StringProperty meterReadId = new StringProperty(
				new SinglePropertyStaticMetadata<>(this, "meterReadId",
						"CM_BR_MR                      ", "MR_ID                         ", false, 12, 0));

		public final StringProperty timeOfUse = new StringProperty(
				new SinglePropertyStaticMetadata<>(this, "timeOfUse",
						"CM_BR_MR                      ", "TOU_CD                        ", false, 30, 0));

		public final DecimalProperty fullScale = new DecimalProperty(
				new SinglePropertyStaticMetadata<>(this, "fullScale",
						"CM_BR_MR                      ", "FULL_SCALE                    ", false, 18, 7));

		/** Optional key of the register read. */
		public final RegisterRead.EntityProperties.ReferenceProperty registerReadingId =
				new RegisterRead.EntityProperties.ReferenceProperty(this, "registerReadingId",
						"CM_BR_MR                      ", "BR_MR_RR_FK ", "CM  ", false, true);

		/** Primary key for CM_BR_MR table. */
		public final IdProperty<BillRevisionMeterRead> id =
				new IdProperty<>(this, "CM_BR_MR                      ", "CM_BR_MR_PK ", "CM  ");

		/** Reference to the parent bill revision. */
		public final BillRevision.EntityProperties.ReferenceProperty billRevision_Id =
				new BillRevision.EntityProperties.ReferenceProperty(this, "billRevision_Id",
						"CM_BR_MR                      ", "CM_BR_MR_FK ", "CM  ", true, false);

		/** Reference to the register. */
		public final Register.EntityProperties.ReferenceProperty registerId =
				new Register.EntityProperties.ReferenceProperty(this, "registerId",
						"CM_BR_MR                      ", "BR_MR_REG_FK", "CM  ", true, false);

		/**
		 * Version column of CM_BR_MR backing the Versioned contract; like every other property
		 * here, it is listed in ALL_PROPERTIES.
		 */
		public final VersionProperty version = new VersionProperty(this, "CM_BR_MR                      ");

		/**
		 * Returns a new holder on each call, so paths built from it start at registerReadingId,
		 * the optional reference to a register read.
		 */
		public final RegisterRead.EntityProperties lookOnRegisterReading() {
			return new RegisterRead.EntityProperties(registerReadingId);
		}

		/**
		 * Navigates through billRevision_Id, one of the two parts that BillRevisionMeterRead_Id
		 * reports from getManyToOneProperties.
		 */
		public final BillRevision.EntityProperties lookOnParentBillRevision_() {
			return new BillRevision.EntityProperties(billRevision_Id);
		}

		/**
		 * Navigates through registerId, the other key part reported by BillRevisionMeterRead_Id.
		 */
		public final Register.EntityProperties lookOnParentRegister() {
			return new Register.EntityProperties(registerId);
		}

		/**
		 * Instance initializers run in textual order, so this array must stay below all the
		 * property fields; placed above them, it would capture nulls. The order here is the order
		 * getAllProperties returns.
		 */
		private final Property[] ALL_PROPERTIES = {
				meterBadgeNumber,
				unitOfMeasure,
				registerReading,
				meterReadId,
				timeOfUse,
				fullScale,
				registerReadingId,
				billRevision_Id,
				registerId,
				id,
				version
				};

		/**
		 * Current-value side of a reference to a bill revision meter read, and it reports itself
		 * as the new version. Its old value is a separate plain ReferencePropertyValue built from
		 * the same holder, name, table, column, owner and the two key flags read back through
		 * isPKForeignKeyProperty and isOptionalFKProperty.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Stays null until getOldValue first runs and is then reused, so repeated wasChanged
			 * calls compare against one shared object.
			 */
			private ReferencePropertyValue oldValue = null;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			@Override
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			@Override
			public Condition wasChanged() {
				// Builds a Condition that holds when the current reference differs from the old
				// value, and it creates that old value first if it does not yet exist.
				return isEqualTo(getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Reference to CM_BR_MR as seen from other entities. Both isEqualTo overloads delegate to
		 * privateEqualTo, one comparing with another reference value and the other with a concrete
		 * composite id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<BillRevisionMeterRead> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue anotherReferenceToACompatibleEntity) {
				return privateEqualTo(anotherReferenceToACompatibleEntity);
			}

			public Condition isEqualTo(BillRevisionMeterRead_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				// Plain table name, without the trailing blanks that the metadata literals above
				// carry.
				return "CM_BR_MR";
			}
		}
	}
}
