/*
 * Declares the prepaid payment entity as read-only getters over one row of
 * CM_PREPAID_PAYMENT_DETAIL. The nested EntityProperties holder describes each column as a typed
 * property object built from static metadata, and lists them all in one array. The shared static
 * holder describes the entity on its own, while holders built with a referencing property describe
 * it as reached through that reference. The nested reference types express many-to-one links to
 * this entity as conditions, comparing either with another reference or with a concrete key.
 */
package com.norritec.cm.domain.cmPrepaidPayment;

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
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.cm.api.lookup.PrePayStatusLookup;

import java.math.BigInteger;

/**
 * Typed on itself, so the inherited entity operations work on CmPrepaidPayment directly.
 */
public interface CmPrepaidPayment
		extends SimpleKeyedBusinessEntity<CmPrepaidPayment>,
		SessionManagedEntity {
	/**
	 * The key value, backed by the id property on the PREPAY_PK column.
	 */
	public abstract CmPrepaidPayment_Id getId();

	public abstract String getPrepaidPaymentId();

	public abstract String getAccountId();

	/**
	 * Returns a Date despite the Dttm in the name, matching the DateProperty below.
	 * activationDttm, by contrast, uses DateTime.
	 */
	public abstract Date getPrePaymentDttm();

	public abstract String getTitle();

	public abstract String getFirstName();

	public abstract String getLastName();

	public abstract String getMeter();

	public abstract String getMeterBadgeNumber();

	/**
	 * Every BigInteger getter here pairs with an IntegerProperty of the same name in the holder.
	 */
	public abstract BigInteger getTransStatus();

	public abstract BigInteger getConnectionType();
	
	public abstract BigInteger getConPeriod();
	
	public abstract BigInteger getConnectionTerm();
	
	public abstract DateTime getActivationDttm();

	
	public abstract BigInteger getEd();

	public abstract BigInteger getEdOnDebt();
	
	public abstract BigInteger getPrevChgDeduction();
	
	public abstract BigInteger getMeterCreditAmt();

	public abstract BigInteger getPrePaymentAmount();
	
	public abstract BigInteger getFreeVendAmount();

	
	public abstract BigInteger getPreviousChargeLeft();
	
	public abstract BigInteger getCreditLeft();
	
	public abstract String getReasonCode();
	
	public abstract String getToken();
	
	public abstract String getTariffCode();

	public abstract BigInteger getNewTariffId();
	
	public abstract String getTarrifCdChgLmt();
	
	public abstract BigInteger getConfigParId();
	
	public abstract BigInteger getEclVal();
	
	public abstract BigInteger getMaxLoadLimit();
	
	public abstract String getAgentId();
	
	public abstract String getRspCode();
	
	public abstract String getLoginId();
	
	public abstract String getPrePaymentType();
	
	public abstract String getChequeNo();
	
	public abstract String getBankName();
	
	public abstract Date getChequeDt();
	
	/**
	 * Typed as a lookup, backed by the LookupProperty on PRE_PAY_STATUS.
	 */
	public abstract PrePayStatusLookup getPrePaymentStatus();

	public abstract String getMicrId();

	public abstract String getErrorDescr();

	/**
	 * Narrows the inherited getDTO to this entity's own DTO type.
	 */
	@Override
	public abstract CmPrepaidPayment_DTO getDTO();

	/**
	 * The root holder, built through the private constructor, so it has no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public static class EntityProperties extends
			PropertyHolder<CmPrepaidPayment> {
		/**
		 * Lower-camel form of the interface name.
		 */
		public String getEntityName() {
			return "cmPrepaidPayment";
		}

		/**
		 * Returns a copy, so callers cannot reorder or replace entries in the internal array.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Each property passes this holder, its Java name, the table and the column, both padded
		 * with trailing spaces to one width, then false, a number and 0. The number varies by
		 * column: 30 here, 2 for reasonCode and tariffCode, 400 for errorDescr. The last argument
		 * is 0 for every property.
		 */
		public final StringProperty prepaidPaymentId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "prepaidPaymentId",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"PRE_PAY_ID                    ", false, 30, 0));

		public final StringProperty accountId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "accountId",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"ACCT_ID                       ", false, 10, 0));

		/**
		 * A date-only property on PRE_PAY_DTTM, read back through getPrePaymentDttm.
		 */
		public final DateProperty prePaymentDttm = new DateProperty(
				new SinglePropertyStaticMetadata(this, "prePaymentDttm",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"PRE_PAY_DTTM                  ", false, 10, 0));
		
		public final StringProperty title = new StringProperty(
				new SinglePropertyStaticMetadata(this, "title",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"TTL                           ", false, 60, 0));
		
		public final StringProperty firstName = new StringProperty(
				new SinglePropertyStaticMetadata(this, "firstName",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"FIRST_NAME                    ", false, 50, 0));
		
		public final StringProperty lastName = new StringProperty(
				new SinglePropertyStaticMetadata(this, "lastName",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"LAST_NAME                     ", false, 50, 0));

		public final StringProperty meter = new StringProperty(
				new SinglePropertyStaticMetadata(this, "meter",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"MTR_ID                        ", false, 10, 0));
		
		public final StringProperty meterBadgeNumber = new StringProperty(
				new SinglePropertyStaticMetadata(this, "meterBadgeNumber",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"MTR_BDG_NO                    ", false, 30, 0));
		
		/**
		 * Integer properties surface as BigInteger values through the matching getters.
		 */
		public final IntegerProperty transStatus = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "transStatus",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"TRANS_STATUS                  ", false, 10, 0));
		
		public final IntegerProperty connectionType = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "connectionType",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"CON_TYPE                      ", false, 10, 0));
		
		public final IntegerProperty conPeriod = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "conPeriod",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"CON_PERIOD                    ", false, 10, 0));
		
		public final IntegerProperty connectionTerm = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "connectionTerm",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"CON_TERM                      ", false, 10, 0));
		
		/**
		 * The only date-and-time property in the holder.
		 */
		public final DateTimeProperty activationDttm = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, "activationDttm",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"ACTIVATION_DTTM               ", false, 10, 0));
		
		public final IntegerProperty ed = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "ed",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"ED                            ", false, 10, 0));

		public final IntegerProperty edOnDebt = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "edOnDebt",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"ED_ON_DEBT                    ", false, 10, 0));
		
		public final IntegerProperty prevChgDeduction = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "prevChgDeduction",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"PREV_CHG_DEDUCTION            ", false, 10, 0));
		
		
		
		public final IntegerProperty meterCreditAmt = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "meterCreditAmt",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"METER_CREDIT_AMT              ", false, 10, 0));
		
		public final IntegerProperty prePaymentAmount = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "prePaymentAmount",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"PRE_PAY_AMOUNT                ", false, 10, 0));

		public final IntegerProperty freeVendAmount = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "freeVendAmount",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"FREE_VEND_AMT                 ", false, 10, 0));

		
		public final IntegerProperty previousChargeLeft = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "previousChargeLeft",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"PREV_CHARGE_LEFT              ", false, 10, 0));

		public final IntegerProperty creditLeft = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "creditLeft",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"CREDIT_LEFT                   ", false, 10, 0));
		
		/**
		 * reasonCode and tariffCode both use 2 as their number, the smallest among the string
		 * columns.
		 */
		public final StringProperty reasonCode = new StringProperty(
				new SinglePropertyStaticMetadata(this, "reasonCode",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"REASON_CODE                   ", false, 2, 0));

		
		public final StringProperty token = new StringProperty(
				new SinglePropertyStaticMetadata(this, "token",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"TOKEN                         ", false, 80, 0));

		
		public final StringProperty tariffCode = new StringProperty(
				new SinglePropertyStaticMetadata(this, "tariffCode",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"TARIFF_CODE                   ", false, 2, 0));

		
		public final IntegerProperty newTariffId = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "newTariffId",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"NEW_TARIFF_ID                 ", false, 10, 0));

		/**
		 * The property name keeps its spelling, and getTarrifCdChgLmt uses the same spelling.
		 */
		public final StringProperty tarrifCdChgLmt = new StringProperty(
				new SinglePropertyStaticMetadata(this, "tarrifCdChgLmt",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"TAR_CD_CHG_LMT                ", false, 24, 0));
		public final IntegerProperty configParId = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "configParId",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"CONFIG_PAR_ID                 ", false, 10, 0));
		
		public final IntegerProperty eclVal = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "eclVal",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"ECL_VAL                       ", false, 10, 0));

		
		public final IntegerProperty maxLoadLimit = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "maxLoadLimit",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"MAX_LOAD_LIMIT                ", false, 10, 0));

		
		public final StringProperty agentId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "agentId",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"AGENT_ID                      ", false, 20, 0));

		public final StringProperty rspCode = new StringProperty(
				new SinglePropertyStaticMetadata(this, "rspCode",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"RSP_CODE                      ", false, 4, 0));
		
		public final StringProperty loginId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "loginId",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"LOGIN_ID                      ", false, 256, 0));
		
		public final StringProperty prePaymentType = new StringProperty(
				new SinglePropertyStaticMetadata(this, "prePaymentType",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"PRE_PAY_TYPE                  ", false, 6, 0));
		
		public final StringProperty chequeNo = new StringProperty(
				new SinglePropertyStaticMetadata(this, "chequeNo",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"CHEQUE_NO                     ", false, 32, 0));
		
		public final StringProperty bankName = new StringProperty(
				new SinglePropertyStaticMetadata(this, "bankName",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"BANK_NAME                     ", false, 360, 0));
		
		public final DateProperty chequeDt = new DateProperty(
				new SinglePropertyStaticMetadata(this, "chequeDt",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"CHEQUE_DT                     ", false, 10, 0));
		
		

		/**
		 * Binds PRE_PAY_STATUS to PrePayStatusLookup, with 1 as its number.
		 */
		public final LookupProperty<PrePayStatusLookup>prePaymentStatus = new LookupProperty<PrePayStatusLookup>(
				new SinglePropertyStaticMetadata(this, "prePaymentStatus",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"PRE_PAY_STATUS                ", false, 1, 0));

		public final StringProperty micrId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "micrId",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"MICR_ID                       ", false, 30, 0));

		public final StringProperty errorDescr = new StringProperty(
				new SinglePropertyStaticMetadata(this, "errorDescr",
						"CM_PREPAID_PAYMENT_DETAIL     ",
						"ERROR_DESCR                   ", false, 400, 0));

		/**
		 * The key property ties the entity to the PREPAY_PK column, also padded with trailing
		 * spaces.
		 */
		public final IdProperty<CmPrepaidPayment> id = new IdProperty<CmPrepaidPayment>(
				this, "CM_PREPAID_PAYMENT_DETAIL     ", "PREPAY_PK   ", "CM  ");

		/**
		 * Instance fields initialise in textual order, so this array must stay below every
		 * property it lists. If it were moved above them, it would hold nulls. New properties must
		 * also be added here, or getAllProperties will not report them.
		 */
		private final Property[] ALL_PROPERTIES = { prepaidPaymentId,
				accountId, prePaymentDttm, title,firstName,lastName,meter,meterBadgeNumber,transStatus,connectionType,conPeriod,connectionTerm,activationDttm,ed,edOnDebt,prevChgDeduction,meterCreditAmt,
				prePaymentAmount,freeVendAmount,previousChargeLeft,creditLeft,reasonCode,token,tariffCode,newTariffId,tarrifCdChgLmt,configParId,eclVal,maxLoadLimit,
				agentId, rspCode,loginId,prePaymentType,chequeNo,bankName,chequeDt,prePaymentStatus,
				micrId, errorDescr, id };

		/**
		 * Used only for the static properties field, and passes null because the root holder is
		 * reached through no reference.
		 */
		private EntityProperties() {
			super(null);
		}

		/**
		 * Builds a holder for the entity as seen through the given referencing property.
		 */
		public EntityProperties(Property<CmPrepaidPayment> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * A many-to-one value pointing at this entity, carrying the holder, names, owner and the
		 * key and optional flags through to the base class.
		 */
		public static class ReferencePropertyValue extends
				ManyToOnePropertyValue<CmPrepaidPayment> {
			public ReferencePropertyValue(PropertyHolder holder,
					String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			/**
			 * Both overloads delegate to privateEqualTo and return a Condition rather than a
			 * boolean, so the comparison can be combined with not() and similar operations.
			 */
			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(
					CmPrepaidPayment_Id cmPrepaidPaymentId) {
				return privateEqualTo(cmPrepaidPaymentId);
			}

			/**
			 * Returns the table name without the trailing padding used in the metadata strings.
			 */
			public String getReferencedTableName() {
				return "CM_PREPAID_PAYMENT_DETAIL";
			}

		}

		/**
		 * The current value of a reference, which can also hand out its previous value for change
		 * checks.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder,
					String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			/**
			 * Builds the old value lazily on first call from this property's own holder, names,
			 * owner and flags, then caches it. Later calls return the same object.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(this
							.getPropertyHolder(), this.getPropertyName(), this
							.getTableName(), this.getDbName(), this.getOwner(),
							this.isPKForeignKeyProperty(),
							this.isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * True as a condition when the current reference is not equal to the cached old value
			 * from getOldValue.
			 */
			public Condition wasChanged() {
				return this.isEqualTo(this.getOldValue()).not();
			}

			/**
			 * This object stands for the new side of the comparison, so isOldVersion is false and
			 * isNewVersion is true.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}

		}

	}
}
