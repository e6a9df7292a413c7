/*
 * Declares the read side of the installment header entity, together with static metadata
 * describing each of its properties. The shared properties instance maps each listed property to
 * its CM_INST_HDR column through SinglePropertyStaticMetadata, and getAllProperties hands out a
 * copy of the full list. The nested ReferenceProperty and ReferencePropertyValue types represent a
 * many-to-one reference to a header. They build change-handling Conditions that compare a
 * reference's new value with its old value or with a given header id.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * 
 * Installment Header Maintenance Object
 * 
 */
public interface CmInstHdr extends SimpleKeyedBusinessEntity<CmInstHdr>,
		SessionManagedEntity {
	/**
	 * Interface fields are implicitly static and final, so this is a single shared holder, built
	 * with the private constructor and therefore with no referencing property.
	 */
	public EntityProperties properties = new EntityProperties();

	public CmInstHdr_Id getId();

	public String getAccountId();

	public String getAdjustmentType();

	public String getBillCycle();

	public String getBusinessObjectDataArea();

	public String getCategory();

	public String getClosingSw();

	public String getComments();

	public DateTime getCreationDateTime();

	public String getExcpMsg();

	public String getImNo();

	public BigDecimal getInstAmt();

	public String getInstFlag();

	public String getInstType();

	/**
	 * Returned as a BigInteger, although its metadata below is declared as an IntegerProperty.
	 */
	public BigInteger getNoOfInst();

	public String getSaType();

	public String getSdoID();

	/**
	 * Backed by the TOT_AMT column according to the metadata below, not by a column named after
	 * the payoff.
	 */
	public Money getPayoffAmount();

	public CmInstHdr_DTO getDTO();

	public static class EntityProperties extends
			PropertyHolder<CmInstHdr> {
		/**
		 * Takes the property through which the header is reached. The private constructor below
		 * instead passes null to build the top-level holder.
		 */
		public EntityProperties(Property<CmInstHdr> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "cmInstHdr";
		}

		public final Property[] getAllProperties() {
			// Returns a copy of the array, so callers cannot reorder or replace entries in the
			// shared list. The Property objects inside are the same instances, not copies.
			return ((Property[]) this.ALL_PROPERTIES.clone());
		}

		/**
		 * Each property passes this holder, its Java property name, the padded table name and its
		 * own padded column name. Only instAmt and payoffAmount pass a non-zero final argument.
		 */
		public final StringProperty accountId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "accountId",
						"CM_INST_HDR                   ",
						"ACCT_ID                       ", false, 10,
						0));

		public final StringProperty adjustmentType = new StringProperty(
				new SinglePropertyStaticMetadata(this, "adjustmentType",
						"CM_INST_HDR                   ",
						"ADJ_TYPE_CD                   ", false, 8,
						0));

		public final StringProperty billCycle = new StringProperty(
				new SinglePropertyStaticMetadata(this, "billCycle",
						"CM_INST_HDR                   ",
						"BILL_CYC_CD                   ", false, 4,
						0));

		public final StringProperty businessObjectDataArea = new StringProperty(
				new SinglePropertyStaticMetadata(this, "businessObjectDataArea",
						"CM_INST_HDR                   ",
						"BO_DATA_AREA                  ", false, 1073741824,
						0));

		public final StringProperty category = new StringProperty(
				new SinglePropertyStaticMetadata(this, "category",
						"CM_INST_HDR                   ",
						"CATEGORY                      ", false, 10,
						0));

		public final StringProperty closingSw = new StringProperty(
				new SinglePropertyStaticMetadata(this, "closingSw",
						"CM_INST_HDR                   ",
						"CLOSING_SW                    ", false, 1,
						0));

		public final StringProperty comments = new StringProperty(
				new SinglePropertyStaticMetadata(this, "comments",
						"CM_INST_HDR                   ",
						"COMMENTS                      ", false, 254,
						0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, "creationDateTime",
						"CM_INST_HDR                   ",
						"CRE_DTTM                      ", false, 26,
						0));

		public final StringProperty excpMsg = new StringProperty(
				new SinglePropertyStaticMetadata(this, "excpMsg",
						"CM_INST_HDR                   ",
						"EXCP_MSG                      ", false, 2000,
						0));

		public final StringProperty imNo = new StringProperty(
				new SinglePropertyStaticMetadata(this, "imNo",
						"CM_INST_HDR                   ",
						"IM_NO                         ", false, 254,
						0));

		public final DecimalProperty instAmt = new DecimalProperty(
				new SinglePropertyStaticMetadata(this, "instAmt",
						"CM_INST_HDR                   ",
						"INST_AMT                      ", false, 15,
						2));

		public final StringProperty instFlag = new StringProperty(
				new SinglePropertyStaticMetadata(this, "instFlag",
						"CM_INST_HDR                   ",
						"INST_FLG                      ", false, 1,
						0));

		public final StringProperty instType = new StringProperty(
				new SinglePropertyStaticMetadata(this, "instType",
						"CM_INST_HDR                   ",
						"INST_TYPE                     ", false, 10,
						0));

		public final IntegerProperty noOfInst = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "noOfInst",
						"CM_INST_HDR                   ",
						"NO_OF_INSTALLMENTS            ", false, 2,
						0));

		public final StringProperty saType = new StringProperty(
				new SinglePropertyStaticMetadata(this, "saType",
						"CM_INST_HDR                   ",
						"SA_TYPE                       ", false, 8,
						0));

		public final StringProperty sdoID = new StringProperty(
				new SinglePropertyStaticMetadata(this, "sdoID",
						"CM_INST_HDR                   ",
						"SDO_ID                        ", false, 10,
						0));

		/**
		 * The Java name payoffAmount maps to column TOT_AMT, so a lookup by column name and a
		 * lookup by property name use different strings here.
		 */
		public final MoneyProperty payoffAmount = new MoneyProperty(
				new SinglePropertyStaticMetadata(this, "payoffAmount",
						"CM_INST_HDR                   ",
						"TOT_AMT                       ", false, 15,
						2));

		/**
		 * Built from the holder, the same padded table name and two further padded codes, without
		 * a SinglePropertyStaticMetadata like the other properties.
		 */
		public final IdProperty<CmInstHdr> id = new IdProperty(
				this, "CM_INST_HDR                   ", "CMINSTHDR   ",
				"CM  ");
		/**
		 * Instance initializers run in textual order, so this array must stay below every property
		 * field; if moved above them it would capture nulls. A new property must also be added
		 * here, or getAllProperties will leave it out.
		 */
		private final Property[] ALL_PROPERTIES = { this.accountId,
				this.adjustmentType, this.billCycle,
				this.businessObjectDataArea, this.category, this.closingSw,
				this.comments, this.creationDateTime, this.excpMsg, this.imNo,
				this.instAmt, this.instFlag, this.instType, this.noOfInst,
				this.saType, this.sdoID, this.payoffAmount, this.id, };

		/**
		 * The new-value side of a reference to a header, paired with a separately built old-value
		 * object for change detection.
		 */
		public static class ReferenceProperty extends
				CmInstHdr.EntityProperties.ReferencePropertyValue {
			private CmInstHdr.EntityProperties.ReferencePropertyValue oldValue;

			public ReferenceProperty(
					PropertyHolder holder,
					String propertyName,
					String tableName,
					String dbName,
					String owner,
					boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			public CmInstHdr.EntityProperties.ReferencePropertyValue getOldValue() {
				// Built on the first call with the same holder, names, owner and key flags as this
				// property, then reused on every later call.
				if (this.oldValue == null) {
					this.oldValue = new CmInstHdr.EntityProperties.ReferencePropertyValue(
							getPropertyHolder(), getPropertyName(),
							getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}

				return this.oldValue;
			}

			public Condition wasChanged() {
				// Negates the equality condition, so the result holds exactly when the current
				// reference and the old one differ.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * These fixed answers mark this object as the new side. The old side is the plain
			 * ReferencePropertyValue returned by getOldValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends
				ManyToOnePropertyValue<CmInstHdr> {
			
			public ReferencePropertyValue(
					PropertyHolder holder,
					String propertyName,
					String tableName,
					String dbName,
					String owner,
					boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			/**
			 * Both overloads delegate to the inherited privateEqualTo: this one compares with
			 * another reference value, and the next compares with a concrete header id.
			 */
			public Condition isEqualTo(
					CmInstHdr.EntityProperties.ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(CmInstHdr_Id id) {
				return privateEqualTo(id);
			}

		}


	}
}
