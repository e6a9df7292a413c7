/*
 * Describes a bill revision business entity: accessors for an account reference, two child
 * collections and many date, amount, lookup and text fields, plus a nested property holder that
 * maps each of them onto a column of the CM_BR table. Each holder field wraps static metadata
 * naming the property, its table, its column and further flags and numbers. All these fields are
 * also gathered into one array in declaration order. The shared top-level holder is the interface
 * constant properties, while other holders are tied to a referencing property. The reference
 * classes turn comparisons of current and old foreign-key values into Condition objects.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.cm.api.lookup.BrStatusLookup;

import java.math.BigInteger;

/**
 * 
 * @BusinessEntity
 * @AutoGenOverride all
 * @Cloneable Yes
 * @Extendable No
 */
public interface BillRevision extends SimpleKeyedBusinessEntity<BillRevision>, SessionManagedEntity, Versioned {

        /**
         * 
         * @Relationship Reference
         */
        Account getAccount();

        /**
         * 
         * @Relationship Child
         * @CrudProperties minOccurances 0 maxOccurances -1
         */
        BillRevisionUnites getUnites();

        /**
         * 
         * @Relationship Child
         * @CrudProperties minOccurances 0 maxOccurances -1
         */
        BillRevisionMeterReads getMeterReads();
	
	/**
	 * 
	 * @AutoGenOverride none
	 * Div name
	 * 
	 */
	String getDivision();
	
	/**
	 * 
	 * @AutoGenOverride none
	 * input by user
	 * 
	 */
	String getUser();
	
	Date getBillDueDate();
	
	/**
	 * Backed by the integer property billRevisionMonths, which maps to column BR_MNTHS.
	 */
	BigInteger getBillRevisionMonths();
	
	/**
	 * Typed lookup value, mapped through the readType lookup property to READ_TYPE_FLG.
	 */
	ReadTypeLookup getReadType();
	
	DateTime getCurMeterReadDttm();
	
	/**
	 * 
	 * @AutoGenOverride none
	 * 
	 * 
	 */
	BigDecimal getArrearAdjAmt();
	/**
	 * @AutoGenOverride none
	 * 
	 * 
	 */
	BigDecimal getLpscAdjAmt();
	/**
	 * 
	 * @AutoGenOverride none
	 * 
	 */
	String getArrearAdj_Id();
	
	String getLpscAdj_Id();

	/**
	 * revisionBillId and the later revisedBillId are separate values, stored in REVISION_BILL_ID
	 * and REVISED_BILL_ID.
	 */
	String getRevisionBillId();
	/**
	 * 
	 * @AutoGenOverride none
	 * @TODO Case Entity id
	 * 
	 */
	String getToDoCaseId();
	
	String getStatus();

	/**
	 * brStatus is a typed lookup stored in BR_STATUS_FLG, distinct from the plain string status
	 * stored in CASE_STATUS_CD.
	 */
	BrStatusLookup getBrStatus();
	
	DateTime getCreDateTime();
	
	DateTime getForApprovalDateTime();	
	
	DateTime getApprovedDateTime();
	
	String getRevisedBillId();
	
	BigDecimal getMiscAdjAmt();
		
	String getMiscAdj_Id();
	
	String getBrNarration();
	
	String getIsBrAdjOnly();

	String getIsDialOver();
	
	String getBrTemp1();
	
	BigDecimal getArrearAmtBR();
	/**
	 * 
	 * 
	 * @AutoGenOverride none
	 * 
	 */
	BigDecimal getLpscAmtBR();

	/**
	 * Narrows the identifier to this entity's own id type, the same type that
	 * ReferencePropertyValue.isEqualTo accepts.
	 */
	public abstract BillRevision_Id getId();
	 /**
	  * Covariant override, so callers get the BillRevision-specific DTO type without a cast.
	  */
	 @Override
	 public abstract BillRevision_DTO getDTO();
	 
	 /**
		  * 
		  * @GeneratedPropertyHolder  EntityProperties
		  * @AutoGenOverride none
		  * 
		  */
		public static class EntityProperties extends
				PropertyHolder<BillRevision> {

			/**
			 * Builds a holder tied to the given referencing property, in the same way
			 * lookOnAccount ties an Account holder to accountId.
			 */
			public EntityProperties(Property<BillRevision> referencingProperty) {
				super(referencingProperty);
			}

			/**
			 * Only needed for top level entities - typically a Context
			 * 
			 */
			private EntityProperties() {
				// Passes no referencing property; because the constructor is private, it is
				// reached only by the interface constant properties.
				super(null);
			}

			@Override
			public String getEntityName() {
				// The entity name is lower camel case, unlike the upper-case, space-padded table
				// name CM_BR used in each metadata entry.
				return "billRevision";
			}

			public final Property[] getAllProperties() {
				// Returns a shallow copy, so callers may reorder or overwrite their array without
				// altering the shared list; the Property objects inside are the same instances.
				return (Property[]) ALL_PROPERTIES.clone();
			}

			/**
			 * Each metadata entry takes the holder, the Java property name, then the table name
			 * and column name padded with trailing spaces, then a boolean and two numbers; every
			 * decimal amount here uses 15 and 2, and all other fields have 0 as the last number.
			 */
			public final StringProperty division = new StringProperty(
					new SinglePropertyStaticMetadata(this,"division","CM_BR                         ", "CIS_DIVISION                  ",false, 5,0));
			
			/**
			 * 
			 * @AutoGenOverride none
			 * input by user
			 * 
			 */
			public final StringProperty user = new StringProperty(
					new SinglePropertyStaticMetadata(this,"user","CM_BR                         ", "USER_ID                       ",false, 8,0));

			public final DateProperty billDueDate = new DateProperty(
					new SinglePropertyStaticMetadata(this,"billDueDate","CM_BR                         ", "BILLDUE_DT                    ",false, 10,0));
			
			public final IntegerProperty billRevisionMonths = new IntegerProperty(
					new SinglePropertyStaticMetadata(this,"billRevisionMonths","CM_BR                         ", "BR_MNTHS                      ",false, 6,0));

			public final LookupProperty<ReadTypeLookup> readType = new LookupProperty(
					new SinglePropertyStaticMetadata(this,"readType","CM_BR                         ", "READ_TYPE_FLG                 ",false, 2,0));
			
			/**
			 * Every date-time field uses 26 as the first number, while the date field billDueDate
			 * uses 10.
			 */
			public final DateTimeProperty curMeterReadDttm = new DateTimeProperty(
					new SinglePropertyStaticMetadata(this,"curMeterReadDttm","CM_BR                         ", "CURR_MR_DTTM                  ",false, 26,0));
			
			/**
			 * 
			 * @AutoGenOverride none
			 * 
			 * 
			 */
			public final DecimalProperty arrearAdjAmt = new DecimalProperty(
					new SinglePropertyStaticMetadata(this,"arrearAdjAmt","CM_BR                         ", "ARR_ADJ_AMT                   ",false, 15,2));
			
			/**
			 * @AutoGenOverride none
			 * 
			 * 
			 */
			public final DecimalProperty lpscAdjAmt = new DecimalProperty(
					new SinglePropertyStaticMetadata(this,"lpscAdjAmt","CM_BR                         ", "LPSC_ADJ_AMT                  ",false, 15,2));
			
			/**
			 * 
			 * @AutoGenOverride none
			 * 
			 */
			public final StringProperty arrearAdj_Id = new StringProperty(
					new SinglePropertyStaticMetadata(this,"arrearAdj_Id","CM_BR                         ", "ARR_ADJ_ID                    ",false, 12,0));
			
			public final StringProperty lpscAdj_Id = new StringProperty(
					new SinglePropertyStaticMetadata(this,"lpscAdj_Id","CM_BR                         ", "LPSC_ADJ_ID                   ",false, 12,0));

			public final StringProperty revisionBillId = new StringProperty(
					new SinglePropertyStaticMetadata(this,"revisionBillId","CM_BR                         ", "REVISION_BILL_ID              ",false, 12,0));
			/**
			 * 
			 * @AutoGenOverride none
			 * @TODO Case Entity id
			 * 
			 */
			public final StringProperty toDoCaseId = new StringProperty(
					new SinglePropertyStaticMetadata(this,"toDoCaseId","CM_BR                         ", "CASE_ID                       ",false, 10,0));

			public final StringProperty status = new StringProperty(
					new SinglePropertyStaticMetadata(this,"status","CM_BR                         ", "CASE_STATUS_CD                ",false, 12,0));
			
			public final LookupProperty<BrStatusLookup> brStatus = new LookupProperty(
					new SinglePropertyStaticMetadata(this,"brStatus","CM_BR                         ", "BR_STATUS_FLG                 ",false, 2,0));
			
			public final DateTimeProperty creDateTime = new DateTimeProperty(
					new SinglePropertyStaticMetadata(this,"creDateTime","CM_BR                         ", "CREATED_DTTM                  ",false, 26,0));
			
			public final DateTimeProperty forApprovalDateTime = new DateTimeProperty(
					new SinglePropertyStaticMetadata(this,"forApprovalDateTime","CM_BR                         ", "FORAPPROVAL_DTTM              ",false, 26,0));
			
			public final DateTimeProperty approvedDateTime = new DateTimeProperty(
					new SinglePropertyStaticMetadata(this,"approvedDateTime","CM_BR                         ", "APPROVED_DTTM                 ",false, 26,0));

			public final StringProperty revisedBillId = new StringProperty(
					new SinglePropertyStaticMetadata(this,"revisedBillId","CM_BR                         ", "REVISED_BILL_ID               ",false, 12,0));

			public final DecimalProperty miscAdjAmt = new DecimalProperty(
					new SinglePropertyStaticMetadata(this,"miscAdjAmt","CM_BR                         ", "MISC_ADJ_AMT                  ",false, 15,2));
			
			public final StringProperty miscAdj_Id = new StringProperty(
					new SinglePropertyStaticMetadata(this,"miscAdj_Id","CM_BR                         ", "MISC_ADJ_ID                   ",false, 12,0));
			
			public final StringProperty brNarration = new StringProperty(
					new SinglePropertyStaticMetadata(this,"brNarration","CM_BR                         ", "BR_NARRATION                  ",false, 256,0));
			
			public final StringProperty isBrAdjOnly = new StringProperty(
					new SinglePropertyStaticMetadata(this,"isBrAdjOnly","CM_BR                         ", "IS_BR_ADJ_ONLY                ",false, 12,0));
			
			public final StringProperty isDialOver = new StringProperty(
					new SinglePropertyStaticMetadata(this,"isDialOver","CM_BR                         ", "IS_DIAL_OVER                  ",false, 12,0));
			
			public final StringProperty brTemp1 = new StringProperty(
					new SinglePropertyStaticMetadata(this,"brTemp1","CM_BR                         ", "BR_TEMP1                      ",false, 64,0));
			
			public final DecimalProperty arrearAmtBR = new DecimalProperty(
					new SinglePropertyStaticMetadata(this,"arrearAmtBR","CM_BR                         ", "ARR_AMT_BR                    ",false, 15,2));
			
			public final DecimalProperty lpscAmtBR = new DecimalProperty(
					new SinglePropertyStaticMetadata(this,"lpscAmtBR","CM_BR                         ", "LPSC_AMT_BR                   ",false, 15,2));

			/**
			 * Foreign key to Account, stored in column BR_ACCT_FK with owner CM and both trailing
			 * flags false.
			 */
			public final Account.EntityProperties.ReferenceProperty accountId = new Account.EntityProperties.ReferenceProperty(
					this,
					"accountId",
					"CM_BR                         ",
					"BR_ACCT_FK  ",
					"CM  ", false, false);
	
			/**
			 * Creates a new Account holder on each call, passing accountId as its referencing
			 * property, so callers should not expect the same instance back.
			 */
			public final Account.EntityProperties lookOnAccount() {
				return new Account.EntityProperties(this.accountId);
			}

			/**
			 * Current-value view of a reference to a bill revision; it reports itself as the new
			 * version and lazily builds a matching old-value view for change checks.
			 */
			public static class ReferenceProperty extends
					ReferencePropertyValue {

				public ReferenceProperty(PropertyHolder holder,
						String propertyName, String tableName, String dbName,
						String owner, boolean isInPK,boolean isOptional) {
					super(holder, propertyName, tableName, dbName, owner,
					isInPK, isOptional);
				}

				/**
				 * Cached old-value view, null until getOldValue first runs.
				 */
				private ReferencePropertyValue oldValue;

				public ReferencePropertyValue getOldValue() {
					if (oldValue == null) {
						// Copies this property's holder, name, table, column, owner and both
						// flags, so the old view describes the same column.
						oldValue = new ReferencePropertyValue(
						getPropertyHolder(), getPropertyName(), getTableName(),
						getDbName(), getOwner(), isPKForeignKeyProperty(),
						isOptionalFKProperty());
					}
					return oldValue;
				}

				public Condition wasChanged() {
					// Yields a condition that holds when the current value differs from the old
					// one, built as NOT(current equals old).
					return isEqualTo(getOldValue()).not();
				}

				@Override
				public boolean isOldVersion() {
					// Always false, because this class stands for the current value.
					return false;
				}

				@Override
				public boolean isNewVersion() {
					// Always true, the counterpart of isOldVersion above.
					return true;
				}

			}

			/**
			 * Base many-to-one value for references whose target is BillRevision;
			 * ReferenceProperty adds the old/new handling on top of it.
			 */
			public static class ReferencePropertyValue extends
					ManyToOnePropertyValue<BillRevision> {
				public ReferencePropertyValue(PropertyHolder holder,
						String propertyName, String tableName, String dbName,
						String owner, boolean isInPK, boolean isOptional) {
					super(holder, propertyName, tableName, dbName, owner,
							isInPK, isOptional);
				}

				/**
				 * Both overloads hand off to the inherited privateEqualTo: one compares with
				 * another reference value, the other with a fixed BillRevision id.
				 */
				public Condition isEqualTo(
						ReferencePropertyValue referenceValue) {
					return privateEqualTo(referenceValue);
				}

				public Condition isEqualTo(BillRevision_Id id) {
					return privateEqualTo(id);
				}

				/**
				 * Returns the name of the table this property references.
				 */
				public String getReferencedTableName() {
					// Returned without the trailing padding that the metadata table names carry.
					return "CM_BR";
				}

			}

			/**
			 * Child collection property for the unit rows; childProperties supplies the child's
			 * static holder.
			 */
			public static class Unites extends ChildCollectionProperty {

				/**
				 * Package-private, so only code in this package, such as the unites field below,
				 * can create one.
				 */
				Unites(PropertyHolder holder, String propertyName,
						String tableName) {
					super(holder, propertyName, tableName);
				}

				/**
				 * Returns the child's shared holder instead of building one, so every call yields
				 * the same object.
				 */
				public BillRevisionUnits.EntityProperties childProperties() {
					return BillRevisionUnits.properties;
				}

				/**
				 * Untyped accessor for code that handles any child collection; it returns the same
				 * object as childProperties.
				 */
				public PropertyHolder getAbstractChildProperties() {
					return childProperties();
				}

			}
			/**
			 * Unit child rows live in table CM_BR_UNITS.
			 */
			public final Unites unites = new Unites(this, "unites",
					"CM_BR_UNITS                   ");

			/**
			 * Same pattern as Unites, applied to the meter-read child rows.
			 */
			public static class MeterReads extends ChildCollectionProperty {

				MeterReads(PropertyHolder holder, String propertyName,
						String tableName) {
					super(holder, propertyName, tableName);
				}

				public BillRevisionMeterRead.EntityProperties childProperties() {
					return BillRevisionMeterRead.properties;
				}

				public PropertyHolder getAbstractChildProperties() {
					return childProperties();
				}

			}
			/**
			 * Meter-read child rows live in table CM_BR_MR.
			 */
			public final MeterReads meterReads = new MeterReads(this, "meterReads",
					"CM_BR_MR                      ");

			/**
			 * 
			 * @AutoGenOverride id
			 * 
			 */
			public final IdProperty<BillRevision> id = new IdProperty(this, "CM_BR                         ", "BR_ID_PK    ", "CM  ");

			/**
			 * 
			 * @AutoGenOverride version
			 * 
			 */
			public final VersionProperty version = new VersionProperty(this,
					"CM_BR                         ");

			/**
			 * Field initializers run in textual order, and this array is declared after every
			 * property, so it captures them all non-null; getAllProperties returns this order,
			 * with the scalars first and accountId, the two collections, id and version last.
			 */
			private final Property[] ALL_PROPERTIES = {division,user,billDueDate,billRevisionMonths,readType,curMeterReadDttm,
					arrearAdjAmt,lpscAdjAmt,arrearAdj_Id,lpscAdj_Id,revisionBillId,toDoCaseId,status,brStatus,creDateTime,forApprovalDateTime
					,approvedDateTime,revisedBillId,miscAdjAmt,miscAdj_Id,brNarration,isBrAdjOnly,isDialOver,brTemp1,arrearAmtBR,lpscAmtBR,accountId,
					 unites, meterReads, id, version
			};
		}
		
		/**
		 * Interface fields are implicitly public, static and final, so this is the single shared
		 * top-level holder, built with the private constructor.
		 */
		EntityProperties properties = new EntityProperties();

}
