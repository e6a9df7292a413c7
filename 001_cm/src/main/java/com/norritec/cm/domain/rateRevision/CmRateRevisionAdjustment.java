/*
 * Entity contract for a rate revision adjustment row in CM_RATE_REV_ADJ: its type, amount,
 * revision dates, creation date and flag, plus references to a service agreement, bill segment,
 * bill and account. The shared EntityProperties instance ties each property name to its table and
 * column and can be reached through references from other entities via the lookOn methods.
 * ReferencePropertyValue and ReferenceProperty are used when another entity points at this one,
 * giving equality conditions against an id or another reference, and a wasChanged condition that
 * compares the current reference with a lazily built old-value holder.
 */
package com.norritec.cm.domain.rateRevision;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.api.lookup.AdjustmentCreationFlagLookup;

public interface CmRateRevisionAdjustment
		extends
		SimpleKeyedBusinessEntity<CmRateRevisionAdjustment>,
		SessionManagedEntity
{

	/**
	 * Root property holder, built with no referencing property through the private constructor.
	 */
	EntityProperties properties = new EntityProperties();

	CmRateRevisionAdjustment_Id getId();

	String getAdjustmentType();

	Money getCurrentAmount();

	Date getRevisionStartDate();

	Date getRevisionEndDate();

	Date getAdjustmentCreationDate();

	AdjustmentCreationFlagLookup getAdjustmentCreationFlag();

	/**
	 * The adjustment batch reads this to get the service agreement id it sends.
	 */
	ServiceAgreement getServiceAgreement();

	BillSegment getBillSegment();

	Bill getBill();

	Account getAccount();

	/**
	 * Narrowed to the entity's own DTO type; callers change fields on the copy and apply it with
	 * setDTO.
	 */
	@Override
	CmRateRevisionAdjustment_DTO getDTO();

	/**
	 * Property metadata for the CmRateRevisionAdjustment entity.
	 */
	public static class EntityProperties extends
			PropertyHolder<CmRateRevisionAdjustment> {

		/**
		 * Used when another entity navigates to this one through a reference, with that reference
		 * as the path to these properties.
		 */
		public EntityProperties(
				Property<CmRateRevisionAdjustment> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			// Matches the name returned by the DTO's entityName.
			return "cmRateRevisionAdjustment";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returning a clone means a caller that rewrites the array's slots does not change
			// ALL_PROPERTIES.
			return (Property[]) ALL_PROPERTIES.clone();
		}

		/**
		 * Each metadata entry ties the property name to CM_RATE_REV_ADJ and its column; the
		 * blank-padded names are passed exactly as they stand.
		 */
		public final StringProperty adjustmentType = new StringProperty(new SinglePropertyStaticMetadata(
				this, "adjustmentType", "CM_RATE_REV_ADJ               ",
				"ADJ_TYPE_CD                   ", false, 8, 0));

		public final MoneyProperty currentAmount = new MoneyProperty(new SinglePropertyStaticMetadata(
				this, "currentAmount", "CM_RATE_REV_ADJ               ",
				"ADJ_AMT                       ", false, 15, 2));

		public final DateProperty revisionStartDate = new DateProperty(new SinglePropertyStaticMetadata(
				this, "revisionStartDate", "CM_RATE_REV_ADJ               ",
				"REV_START_DT                  ", false, 10, 0));

		public final DateProperty revisionEndDate = new DateProperty(new SinglePropertyStaticMetadata(
				this, "revisionEndDate", "CM_RATE_REV_ADJ               ",
				"REV_END_DT                    ", false, 10, 0));

		public final DateProperty adjustmentCreationDate = new DateProperty(new SinglePropertyStaticMetadata(
				this, "adjustmentCreationDate", "CM_RATE_REV_ADJ               ",
				"ADJ_CRE_DT                    ", false, 10, 0));

		public final LookupProperty<AdjustmentCreationFlagLookup> adjustmentCreationFlag = new LookupProperty(new SinglePropertyStaticMetadata(
				this, "adjustmentCreationFlag", "CM_RATE_REV_ADJ               ",
				"ADJ_CRE_FLG                   ", false, 2, 0));

		/**
		 * Reference to the service agreement stored in the ADJ_SA_FK column.
		 */
		public final ServiceAgreement.EntityProperties.ReferenceProperty serviceAgreementId = new ServiceAgreement.EntityProperties.ReferenceProperty(this,
				"serviceAgreementId", "CM_RATE_REV_ADJ               ",
				"ADJ_SA_FK   ", "CM  ", false, false);

		public final BillSegment.EntityProperties.ReferenceProperty billSegmentId = new BillSegment.EntityProperties.ReferenceProperty(this, "billSegmentId",
				"CM_RATE_REV_ADJ               ", "ADJ_BSEG_FK ", "CM  ",
				false, false);

		public final Bill.EntityProperties.ReferenceProperty billId = new Bill.EntityProperties.ReferenceProperty(this, "billId",
				"CM_RATE_REV_ADJ               ", "ADJ_BILL_FK ", "CM  ",
				false, false);

		public final Account.EntityProperties.ReferenceProperty accountId = new Account.EntityProperties.ReferenceProperty(this, "accountId",
				"CM_RATE_REV_ADJ               ", "ADJ_ACCT_FK ", "CM  ",
				false, false);

		/**
		 * Key property of the entity, mapped to the REV_ADJ_PK column.
		 */
		public final IdProperty<CmRateRevisionAdjustment> id = new IdProperty(this, "CM_RATE_REV_ADJ               ",
				"REV_ADJ_PK  ", "CM  ");

		/**
		 * Builds ServiceAgreement's property holder with serviceAgreementId as its referencing
		 * property, so conditions can use service agreement properties through this reference.
		 */
		public final ServiceAgreement.EntityProperties lookOnServiceAgreement() {
			return new ServiceAgreement.EntityProperties((Property) serviceAgreementId);
		}

		public final BillSegment.EntityProperties lookOnBillSegment() {
			return new BillSegment.EntityProperties((Property) billSegmentId);
		}

		public final Bill.EntityProperties lookOnBill() {
			return new Bill.EntityProperties((Property) billId);
		}

		public final Account.EntityProperties lookOnAccount() {
			return new Account.EntityProperties((Property) accountId);
		}

		// Must follow the property fields, which are initialized in declaration order.
		private final Property[] ALL_PROPERTIES = {(Property) adjustmentType, (Property) currentAmount,
				(Property) revisionStartDate, (Property) revisionEndDate, (Property) adjustmentCreationDate,
				adjustmentCreationFlag, (Property) serviceAgreementId, (Property) billSegmentId, (Property) billId,
				(Property) accountId, id};

		/**
		 * Value of a reference from another entity to this one, offering equality conditions.
		 */
		public static class ReferencePropertyValue extends
				ManyToOnePropertyValue<CmRateRevisionAdjustment> {

			public ReferencePropertyValue(PropertyHolder propertyHolder,
					String propertyName, String tableName, String dbName,
					String owner, boolean isPKForeignKeyProperty,
					boolean isOptionalFKProperty) {
				super(propertyHolder, propertyName, tableName, dbName, owner,
						isPKForeignKeyProperty, isOptionalFKProperty);
			}

			/**
			 * Creates a condition comparing this reference with the passed in property.
			 */
			public Condition isEqualTo(ReferencePropertyValue otherProperty) {
				// Condition holds when both references point at the same row.
				return this.privateEqualTo(otherProperty);
			}

			/**
			 * Creates a condition comparing this reference with the passed in id.
			 */
			public Condition isEqualTo(CmRateRevisionAdjustment_Id id) {
				// Condition holds when the reference equals the given id.
				return this.privateEqualTo(id);
			}

			public String getReferencedTableName() {
				// The table name here has no trailing padding, unlike the names in the metadata
				// above.
				return "CM_RATE_REV_ADJ";
			}
		}

		/**
		 * Adds the old-value side, so change conditions can be built on the reference.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			public ReferenceProperty(PropertyHolder propertyHolder,
					String propertyName, String tableName, String dbName,
					String owner, boolean isPKForeignKeyProperty,
					boolean isOptionalFKProperty) {

				super(propertyHolder, propertyName, tableName, dbName, owner,
						isPKForeignKeyProperty, isOptionalFKProperty);
			}

			public Condition wasChanged() {
				// True when the current reference differs from the value before the change.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * The holder is created once with the same holder, names, table, owner and flags as
			 * this property and is reused on later calls.
			 */
			public ReferencePropertyValue getOldValue() {
				// Lazily creates the value holding the previous version
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(this.getPropertyHolder(),
							this.getPropertyName(), this.getTableName(),
							this.getDbName(), this.getOwner(),
							this.isPKForeignKeyProperty(),
							this.isOptionalFKProperty());
				}
				return oldValue;
			}

			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				// This property stands for the new version, and its old value holder stands for
				// the previous one.
				return true;
			}

			private ReferencePropertyValue oldValue;

		}
	}
}
