/*
 * Describes the annual minimum charge entity kept in table CM_AMC: its surrogate key, bill and
 * segment identifiers, status, amounts with cumulative counterparts, counts and dates, and
 * references to a service agreement and an account. The nested EntityProperties class holds one
 * metadata object per property, tying each property name to its column, and a shared static
 * instance is exposed as properties. ReferenceProperty and ReferencePropertyValue let a reference
 * to this entity be compared with a key or with its previous value.
 */
package com.norritec.cm.domain.billing.amc.maintenanceObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

import java.math.BigInteger;

public interface CmAnnualMinCharge extends SimpleKeyedBusinessEntity<CmAnnualMinCharge>, SessionManagedEntity {

	// Property Constants
	public static final EntityProperties properties = new EntityProperties();

	// Accessors
	/*
	 * Returns the {@link CmAnnualMinCharge_Id} of this business entity as a
	 * serializable surrogate key object.
	 */
	public CmAnnualMinCharge_Id getId();

	/**
	 * The bill and segment ids are plain strings rather than typed ids, matching the string
	 * properties billId and billSegmentId below.
	 */
	public String getBillId();

	public String getBillSegmentId();

	/**
	 * Both delete paths filter rows on this stored status, and they remove only rows that hold the
	 * freezable value.
	 */
	public BillSegmentStatusLookup getBillSegmentStatus();

	public Money getEnergyChargeAmt();

	public Money getCumEnergyChargeAmt();

	public Money getAmcAmtPerBP();

	public Money getCumAmcAmtPerBP();
	
	public Money getAmcBillAmt();
	
	public Money getCumAmcBillAmt();

	/**
	 * The header number and day count are returned as BigInteger, while their metadata below uses
	 * IntegerProperty.
	 */
	public BigInteger getBsegHdrNbr();

	public BigInteger getConsDays();

	public DateTime getCreationDateTime();

	public Date getAmcStartDate();

	public Date getAmcEndDate();

	/*
	 * Returns the {@link ServiceAgreement_Id} of this business entity as a
	 * serializable surrogate key object.
	 */
	ServiceAgreement_Id getServiceAgreementId();

	/**
	 * Returns the related service agreement entity, whereas getServiceAgreementId returns only its
	 * key.
	 */
	public ServiceAgreement fetchServiceAgreement();

	/*
	 * Returns the {@link Account_Id} of this business entity as a serializable
	 * surrogate key object.
	 */
	Account_Id getAccountId();

	public Account fetchAccount();

	/**
	 * Returns an object which represents the properties of the entity CM_AMC
	 */
	public static class EntityProperties extends PropertyHolder<CmAnnualMinCharge> {
		/**
		 * Constructor for EntityProperties
		 */
		public EntityProperties(Property<CmAnnualMinCharge> referencingProperty) {
			// Takes the property of another entity through which this one is reached;
			// lookOnServiceAgreement and lookOnAccount build the same kind of holder for the
			// entities referenced from here.
			super(referencingProperty);
		}

		/**
		 * Private, and used for the root holder behind the static properties constant, which has
		 * no referencing property.
		 */
		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "cmAnnualMinCharge";
		}

		public final Property[] getAllProperties() {
			// Returns a copy so callers cannot reorder or replace entries in the shared array.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Each metadata object gets the holder, property name, table, column, a flag and two
		 * trailing numbers; the string ids carry 12 and 0, and the money columns 15 and 2.
		 */
		public final StringProperty billId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "billId", "CM_AMC                        ",
						"BILL_ID                       ", false, 12, 0));

		public final StringProperty billSegmentId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "billSegmentId",
						"CM_AMC                        ", "BSEG_ID                       ", false, 12, 0));

		public final LookupProperty<BillSegmentStatusLookup> billSegmentStatus = new LookupProperty<BillSegmentStatusLookup>(
				new SinglePropertyStaticMetadata(this, "billSegmentStatus",
						"CM_AMC                        ", "BSEG_STAT_FLG                 ", false, 2, 0));

		public final MoneyProperty energyChargeAmt = new MoneyProperty(
				new SinglePropertyStaticMetadata(this, "energyChargeAmt",
						"CM_AMC                        ", "ENERGY_CHRG_AMT               ", false, 15, 2));

		public final MoneyProperty cumEnergyChargeAmt = new MoneyProperty(
				new SinglePropertyStaticMetadata(this, "cumEnergyChargeAmt", "CM_AMC                        ",
						"CUM_ENERGY_CHRG_AMT           ", false, 15, 2));

		public final MoneyProperty amcAmtPerBP = new MoneyProperty(
				new SinglePropertyStaticMetadata(this, "amcAmtPerBP",
						"CM_AMC                        ", "AMC_AMT_PER_BP                ", false, 15, 2));

		public final MoneyProperty cumAmcAmtPerBP = new MoneyProperty(
				new SinglePropertyStaticMetadata(this, "cumAmcAmtPerBP",
						"CM_AMC                        ", "CUM_AMC_AMT_PER_BP            ", false, 15, 2));
		
		public final MoneyProperty amcBillAmt = new MoneyProperty(
				new SinglePropertyStaticMetadata(this, "amcBillAmt",
						"CM_AMC                        ", "AMC_BILL_AMT                  ", false, 15, 2));
		
		public final MoneyProperty cumAmcBillAmt = new MoneyProperty(
				new SinglePropertyStaticMetadata(this, "cumAmcBillAmt", "CM_AMC                        ",
						"CUM_AMC_BILL_AMT              ", false, 15, 2));

		public final IntegerProperty bsegHdrNbr = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "bsegHdrNbr", "CM_AMC                        ",
						"BSEG_HDR_NBR                  ", false, 5, 0));

		public final IntegerProperty consDays = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "consDays", "CM_AMC                        ",
						"CONS_DAYS                     ", false, 4, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, "creationDateTime", "CM_AMC                        ",
						"CRE_DTTM                      ", false, 26, 0));

		public final DateProperty amcStartDate = new DateProperty(
				new SinglePropertyStaticMetadata(this, "amcStartDate", "CM_AMC                        ",
						"AMC_START_DATE                ", false, 10, 0));

		public final DateProperty amcEndDate = new DateProperty(
				new SinglePropertyStaticMetadata(this, "amcEndDate", "CM_AMC                        ",
						"AMC_END_DATE                  ", false, 10, 0));

		/**
		 * Reference to a service agreement; lookOnServiceAgreement wraps this property to reach
		 * the service agreement's own properties.
		 */
		public final ServiceAgreement.EntityProperties.ReferenceProperty serviceAgreementId = new ServiceAgreement.EntityProperties.ReferenceProperty(
				this, "serviceAgreementId", "CM_AMC                        ", "AMC_SA_ID_FK", "CM  ", false, true);

		public final Account.EntityProperties.ReferenceProperty accountId = new Account.EntityProperties.ReferenceProperty(
				this, "accountId", "CM_AMC                        ", "AMC_ACCT_FK ", "CM  ", false, true);

		/**
		 * Primary key property; the delete handlers select cmAmc.id to obtain CmAnnualMinCharge_Id
		 * values.
		 */
		public final IdProperty<CmAnnualMinCharge> id = new IdProperty<CmAnnualMinCharge>(this,
				"CM_AMC                        ", "CM_AMC_ID_PK", "CM  ");

		public final ServiceAgreement.EntityProperties lookOnServiceAgreement() {
			// Builds a new holder on each call, with serviceAgreementId as its referencing
			// property, so service agreement properties are addressed through this entity.
			return new ServiceAgreement.EntityProperties((Property) serviceAgreementId);
		}

		public final Account.EntityProperties lookOnAccount() {
			return new Account.EntityProperties((Property) accountId);
		}

		/**
		 * Declared after every property because field initializers run in textual order, and
		 * placed earlier it would capture null entries. A new property must be added here too, or
		 * getAllProperties leaves it out.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] { billId, billSegmentId, billSegmentStatus,
				energyChargeAmt, cumEnergyChargeAmt, amcAmtPerBP, cumAmcAmtPerBP, amcBillAmt, cumAmcBillAmt, bsegHdrNbr,consDays,
				creationDateTime, amcStartDate, amcEndDate,  serviceAgreementId,  accountId, id };

		/**
		 * This class is for referencing entity properties in the entity CM_AMC
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Built lazily by getOldValue on first use and then cached for this reference.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String aPropertyName, String aTableName,
					String aDbName, String aOwner, boolean isAPKForeignKeyProperty, boolean isOptionalFKProperty) {
				super(holder, aPropertyName, aTableName, aDbName, aOwner, isAPKForeignKeyProperty,
						isOptionalFKProperty);
			}

			public ReferencePropertyValue getOldValue() {
				// The old value copies this property's holder, names and flags, so it addresses
				// the same column as a plain ReferencePropertyValue.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
							getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
							isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// True when the current reference differs from its old value, done by negating the
				// equality condition.
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				// This object reports itself as the new version; the old one is reached through
				// getOldValue.
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}

		}

		/**
		 * This class is for referencing entity properties in the entity CM_AMC
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmAnnualMinCharge> {

			public ReferencePropertyValue(PropertyHolder holder, String aPropertyName, String aTableName,
					String aDbName, String aOwner, boolean isAPKForeignKeyProperty, boolean isOptionalFKProperty) {
				super(holder, aPropertyName, aTableName, aDbName, aOwner, isAPKForeignKeyProperty,
						isOptionalFKProperty);
			}

			/**
			 * Both overloads delegate to privateEqualTo, so a reference can be compared with
			 * another reference value or directly with a key.
			 */
			public Condition isEqualTo(ReferencePropertyValue value) {
				return privateEqualTo(value);
			}

			public Condition isEqualTo(CmAnnualMinCharge_Id id) {
				return privateEqualTo(id);
			}

		}

	}

	/**
	 * Returns the data transfer object type that the maintenance hooks receive in beforeAddRoot
	 * and beforeChangeRoot.
	 */
	CmAnnualMinCharge_DTO getDTO();

}
