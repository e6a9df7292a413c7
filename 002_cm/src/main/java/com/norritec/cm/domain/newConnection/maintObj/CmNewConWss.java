/*
 * Declares a session-managed business entity backed by the CM_NEWCON_WSS table, with read-only
 * getters for its columns, its typed id and its DTO. The nested EntityProperties holder describes
 * every column as a typed property carrying its table name, column name and length. One shared
 * holder is published as properties for change-handling code. The nested ReferenceProperty and
 * ReferencePropertyValue classes model a reference to this entity, so a reference's current value
 * can be compared with its old value.
 */
package com.norritec.cm.domain.newConnection.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.cm.api.lookup.WssStatFlgLookup;

/**
 * The interface exposes no setters; the matching mutable fields live in CmNewConWss_DTO, which
 * getDTO returns. The rawtypes suppression covers the raw Property array and PropertyHolder
 * parameters in the nested classes.
 */
@SuppressWarnings("rawtypes")
public interface CmNewConWss extends 
	SimpleKeyedBusinessEntity<CmNewConWss>, SessionManagedEntity{

	/**
	 * Typed key; CmNewConWss_DTO.getId returns the same type by casting its abstract id.
	 */
	CmNewConWss_Id getId();

	public String getAccountId();

	public BigDecimal getAdditionalPay();

	public String getAdditionalPayDesc();

	public String getAdditionalPayReceipt();

	public Date getAdditionalPayReceiptDt();

	public Date getAppliedDt();

	/**
	 * Backed by column CASE_ID, so the property name and the column name differ here.
	 */
	public String getToDoCaseId();

	public DateTime getCreationDateTime();

	public Date getDateOfConnectionRelease();

	public String getExcpMsg();

	public String getGovtFlg();

	public String getLocationType();

	public String getMeterMake();

	/**
	 * Backed by column MTR_TYPE_CD.
	 */
	public String getMeterType();

	public String getOrderId();

	public String getPaymentMode();

	public Date getReceiptDt();

	public String getReceiptNumber();

	public Date getScoIssueDate();

	public String getScoNumber();

	public String getSerialNumber();

	public String getSourceCd();

	/**
	 * Backed by column TOT_INITIAL_PAY_AMT.
	 */
	public BigDecimal getTotInititalPayAmt();

	public String getUnauthorizedArea();

	/**
	 * Typed lookup backed by WSS_STAT_FLG, whose metadata length is 1.
	 */
	public WssStatFlgLookup getWssStatFlg();

	CmNewConWss_DTO getDTO();

    /**
     * Interface fields are implicitly public static final, so this one holder is shared by all
     * callers; it is built with the private constructor, and so with a null referencing property.
     */
    static EntityProperties properties = new EntityProperties();

	/**
	 * Nested in an interface, so it is implicitly public and static. Instance field initializers
	 * run in declaration order, so every property below exists before ALL_PROPERTIES collects
	 * them.
	 */
	static class EntityProperties extends PropertyHolder<CmNewConWss> {

	
		/**
		 * Builds a holder tied to the given referencing property and passes that property straight
		 * to PropertyHolder.
		 */
		public EntityProperties(Property<CmNewConWss> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Used for the shared properties field; because it is private, only code inside
		 * CmNewConWss can call it.
		 */
		private EntityProperties() {
			super(null);
		}

	
		/**
		 * Returns the same literal as CmNewConWss_DTO.entityName.
		 */
		public String getEntityName(){
			return "cmNewConWss";
		}

	
		/**
		 * Returns a shallow copy, so callers cannot replace or reorder entries of ALL_PROPERTIES;
		 * the Property objects inside are still shared.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

	
		/**
		 * Each metadata object gives the property name, then the table and column names padded
		 * with trailing spaces to a fixed width, a false flag and two numbers. For string columns
		 * the first number matches the limit the DTO setter passes to modifyVarCharString where it
		 * calls it, e.g. 10 for govtFlg and 2000 for excpMsg.
		 */
		public final StringProperty accountId = new StringProperty(
			new SinglePropertyStaticMetadata(this,"accountId", "CM_NEWCON_WSS                 ", "ACCT_ID                       ", false, 10, 0));
		public final DecimalProperty additionalPay = new DecimalProperty(
			new SinglePropertyStaticMetadata(this,"additionalPay", "CM_NEWCON_WSS                 ", "ADDITIONAL_PAY                ", false, 15, 2));
		public final StringProperty additionalPayDesc = new StringProperty(
			new SinglePropertyStaticMetadata(this,"additionalPayDesc", "CM_NEWCON_WSS                 ", "ADDITIONAL_PAY_DESC           ", false, 50, 0));
		public final StringProperty additionalPayReceipt = new StringProperty(
			new SinglePropertyStaticMetadata(this,"additionalPayReceipt", "CM_NEWCON_WSS                 ", "ADDITIONAL_PAY_RECEIPT        ", false, 20, 0));
		public final DateProperty additionalPayReceiptDt = new DateProperty(
			new SinglePropertyStaticMetadata(this,"additionalPayReceiptDt", "CM_NEWCON_WSS                 ", "ADDITIONAL_PAY_RECEIPT_DT     ", false, 10, 0));
		public final DateProperty appliedDt = new DateProperty(
			new SinglePropertyStaticMetadata(this,"appliedDt", "CM_NEWCON_WSS                 ", "APPLIED_DT                    ", false, 10, 0));
		public final StringProperty toDoCaseId = new StringProperty(
			new SinglePropertyStaticMetadata(this,"toDoCaseId", "CM_NEWCON_WSS                 ", "CASE_ID                       ", false, 10, 0));
		public final DateTimeProperty creationDateTime = new DateTimeProperty(
			new SinglePropertyStaticMetadata(this,"creationDateTime", "CM_NEWCON_WSS                 ", "CRE_DTTM                      ", false, 26, 0));
		public final DateProperty dateOfConnectionRelease = new DateProperty(
			new SinglePropertyStaticMetadata(this,"dateOfConnectionRelease", "CM_NEWCON_WSS                 ", "DATE_OF_CONNECTION_RELEASE    ", false, 10, 0));
		public final StringProperty excpMsg = new StringProperty(
			new SinglePropertyStaticMetadata(this,"excpMsg", "CM_NEWCON_WSS                 ", "EXCP_MSG                      ", false, 2000, 0));
		public final StringProperty govtFlg = new StringProperty(
			new SinglePropertyStaticMetadata(this,"govtFlg", "CM_NEWCON_WSS                 ", "GOVT_FLG                      ", false, 10, 0));
		public final StringProperty locationType = new StringProperty(
			new SinglePropertyStaticMetadata(this,"locationType", "CM_NEWCON_WSS                 ", "LOCATION_TYPE                 ", false, 5, 0));
		public final StringProperty meterMake = new StringProperty(
			new SinglePropertyStaticMetadata(this,"meterMake", "CM_NEWCON_WSS                 ", "METER_MAKE                    ", false, 20, 0));
		/**
		 * Length 8, yet setMeterType in the DTO stores its argument without a modifyVarCharString
		 * call.
		 */
		public final StringProperty meterType = new StringProperty(
			new SinglePropertyStaticMetadata(this,"meterType", "CM_NEWCON_WSS                 ", "MTR_TYPE_CD                   ", false, 8, 0));
		public final StringProperty orderId = new StringProperty(
			new SinglePropertyStaticMetadata(this,"orderId", "CM_NEWCON_WSS                 ", "ORDER_ID                      ", false, 12, 0));
		public final StringProperty paymentMode = new StringProperty(
			new SinglePropertyStaticMetadata(this,"paymentMode", "CM_NEWCON_WSS                 ", "PAYMENT_MODE                  ", false, 20, 0));
		public final DateProperty receiptDt = new DateProperty(
			new SinglePropertyStaticMetadata(this,"receiptDt", "CM_NEWCON_WSS                 ", "RECEIPT_DT                    ", false, 10, 0));
		public final StringProperty receiptNumber = new StringProperty(
			new SinglePropertyStaticMetadata(this,"receiptNumber", "CM_NEWCON_WSS                 ", "RECEIPT_NUMBER                ", false, 20, 0));
		public final DateProperty scoIssueDate = new DateProperty(
			new SinglePropertyStaticMetadata(this,"scoIssueDate", "CM_NEWCON_WSS                 ", "SCO_ISSUE_DATE                ", false, 10, 0));
		public final StringProperty scoNumber = new StringProperty(
			new SinglePropertyStaticMetadata(this,"scoNumber", "CM_NEWCON_WSS                 ", "SCO_NUMBER                    ", false, 16, 0));
		public final StringProperty serialNumber = new StringProperty(
			new SinglePropertyStaticMetadata(this,"serialNumber", "CM_NEWCON_WSS                 ", "SERIAL_NBR                    ", false, 16, 0));
		public final StringProperty sourceCd = new StringProperty(
			new SinglePropertyStaticMetadata(this,"sourceCd", "CM_NEWCON_WSS                 ", "SOURCE_CD                     ", false, 20, 0));
		public final DecimalProperty totInititalPayAmt = new DecimalProperty(
			new SinglePropertyStaticMetadata(this,"totInititalPayAmt", "CM_NEWCON_WSS                 ", "TOT_INITIAL_PAY_AMT           ", false, 15, 2));
		/**
		 * Length 1, the shortest column here; the DTO setter stores the value as given.
		 */
		public final StringProperty unauthorizedArea = new StringProperty(
			new SinglePropertyStaticMetadata(this,"unauthorizedArea", "CM_NEWCON_WSS                 ", "UNAUTHORIZED_AREA             ", false, 1, 0));
		public final LookupProperty<WssStatFlgLookup> wssStatFlg = new LookupProperty<WssStatFlgLookup>(
			new SinglePropertyStaticMetadata(this,"wssStatFlg", "CM_NEWCON_WSS                 ", "WSS_STAT_FLG                  ", false, 1, 0));

	
		/**
		 * The id is built from the holder, the table name and two further strings rather than from
		 * column metadata; it is the last entry of ALL_PROPERTIES.
		 */
		public final IdProperty<CmNewConWss> id = new IdProperty(this, "CM_NEWCON_WSS                 ", "SYS_C0070958", "CM  ");

	
		/**
		 * Holds 26 entries: the 25 column properties plus id. It must stay below the fields it
		 * lists, because Java rejects a simple-name reference to an instance field declared later
		 * in an initializer. The order here is also the order getAllProperties returns.
		 */
		private final Property[] ALL_PROPERTIES = {accountId, additionalPay, additionalPayDesc, additionalPayReceipt, additionalPayReceiptDt, appliedDt, toDoCaseId, creationDateTime, dateOfConnectionRelease, excpMsg, govtFlg, locationType, meterMake, meterType, orderId, paymentMode, receiptDt, receiptNumber, scoIssueDate, scoNumber, serialNumber, sourceCd, totInititalPayAmt, unauthorizedArea, wssStatFlg, id};

	
		/**
		 * Stands for the current value of a reference to this entity; getOldValue supplies the
		 * matching prior value, so wasChanged can compare the two.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

	
			/**
			 * Null until the first getOldValue call, then reused.
			 */
			private ReferencePropertyValue oldValue;

	
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional){
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

	
			/**
			 * Builds the old value lazily from this property's own holder, names, owner and
			 * foreign-key flags, so both sides describe the same column. Later calls return the
			 * same object.
			 */
			public ReferencePropertyValue getOldValue(){
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

	
			/**
			 * Returns a Condition, not a boolean: it wraps an equality test against the old value
			 * and negates it, and whoever consumes the condition evaluates it.
			 */
			public Condition wasChanged(){
				return isEqualTo(getOldValue()).not();
			}

	
			/**
			 * Fixed answers: this class always describes the new side of a change.
			 */
			public boolean isOldVersion(){
				return false;
			}

	
			public boolean isNewVersion(){
				return true;
			}

	
		}

	
		/**
		 * Its two isEqualTo overloads accept only another reference to this entity or a
		 * CmNewConWss_Id, and both delegate to privateEqualTo.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmNewConWss> {

	
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional){
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

	
			public Condition isEqualTo(ReferencePropertyValue other){
				return privateEqualTo(other);
			}

	
			public Condition isEqualTo(CmNewConWss_Id id){
				return privateEqualTo(id);
			}

	
		}

	
	}

}
