package com.norritec.cm.domain.tdstcs.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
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
import com.norritec.ccb.api.lookup.BillStatusLookup;

import java.math.BigInteger;

/**
 * Read-only view of a ledger row. There are no setters; properties describe each column for change
 * handling.
 */
public interface CmTcsTdsLedger extends SimpleKeyedBusinessEntity<CmTcsTdsLedger>, SessionManagedEntity {

	/**
	 * Single shared holder built with no referencing property, so it describes the entity itself.
	 */
	EntityProperties properties = new EntityProperties();

	// Method to get primary id for entity
	/**
	 * Returns complete key.
	 */
	public CmTcsTdsLedger_Id getId();

	
	// Method to get value for simple property accountId.
	/**
	 * Returns current value for property accountId.
	 */
	public String getAccountId();

	

	
	// Method to get value for simple property adjustmentId.
	/**
	 * Returns current value for property adjustmentId.
	 */
	public String getAdjustmentId();

	

	
	// Method to get value for simple property billCreDttm.
	/**
	 * Returns current value for property billCreDttm.
	 */
	public DateTime getBillCreDttm();

	

	
	// Method to get value for simple property billCycle.
	/**
	 * Returns current value for property billCycle.
	 */
	public String getBillCycle();

	

	
	// Method to get value for simple property billId.
	/**
	 * Returns current value for property billId.
	 */
	public String getBillId();

	

	
	// Method to get value for simple property billMonth.
	/**
	 * Returns current value for property billMonth.
	 */
	public String getBillMonth();

	

	
	// Method to get value for simple property billStatus.
	/**
	 * Returns current value for property billStatus.
	 */
	public BillStatusLookup getBillStatus();

	

	
	// Method to get value for simple property billYear.
	/**
	 * Returns current value for property billYear.
	 */
	public BigInteger getBillYear();

	

	
	// Method to get value for simple property businessObjectDataArea.
	/**
	 * Returns current value for property businessObjectDataArea.
	 */
	public String getBusinessObjectDataArea();

	

	
	// Method to get value for simple property ceilingAmt.
	/**
	 * Returns current value for property ceilingAmt.
	 */
	public Money getCeilingAmt();

	

	
	// Method to get value for simple property creationDateTime.
	/**
	 * Returns current value for property creationDateTime.
	 */
	public DateTime getCreationDateTime();

	

	
	// Method to get value for simple property currCycleCharge.
	/**
	 * Returns current value for property currCycleCharge.
	 */
	public Money getCurrCycleCharge();

	

	
	// Method to get value for simple property endDate.
	/**
	 * Returns current value for property endDate.
	 */
	public Date getEndDate();

	

	
	// Method to get value for simple property financialYear.
	/**
	 * Returns current value for property financialYear.
	 */
	public String getFinancialYear();

	

	
	// Method to get value for simple property groupCd.
	/**
	 * Returns current value for property groupCd.
	 */
	public String getGroupCd();

	

	
	// Method to get value for simple property panCard.
	/**
	 * Returns current value for property panCard.
	 */
	public String getPanCard();

	

	
	// Method to get value for simple property panGrpId.
	/**
	 * Returns current value for property panGrpId.
	 */
	public String getPanGrpId();

	

	
	// Method to get value for simple property preChkID.
	/**
	 * Returns current value for property preChkID.
	 */
	public String getPreChkID();

	

	
	// Method to get value for simple property sdoID.
	/**
	 * Returns current value for property sdoID.
	 */
	public String getSdoID();

	

	
	// Method to get value for simple property startDate.
	/**
	 * Returns current value for property startDate.
	 */
	public Date getStartDate();

	

	
	// Method to get value for simple property tanNo.
	/**
	 * Returns current value for property tanNo.
	 */
	public String getTanNo();

	

	
	// Method to get value for simple property tdsTcsAmt.
	/**
	 * Returns current value for property tdsTcsAmt.
	 */
	public Money getTdsTcsAmt();

	

	
	// Method to get value for simple property tdsTcsChargedAmount.
	/**
	 * Returns current value for property tdsTcsChargedAmount.
	 */
	public BigDecimal getTdsTcsChargedAmount();

	

	
	// Method to get value for simple property tdsTcsChargedFlag.
	/**
	 * Returns current value for property tdsTcsChargedFlag.
	 */
	public String getTdsTcsChargedFlag();

	

	
	// Method to get value for simple property tdsTcsExemptFlag.
	/**
	 * Returns current value for property tdsTcsExemptFlag.
	 */
	public String getTdsTcsExemptFlag();

	

	
	// Method to get value for simple property totalCummulativeAmt.
	/**
	 * Returns current value for property totalCummulativeAmt.
	 */
	public Money getTotalCummulativeAmt();

	

	/**
	 * Returns a CmTcsTdsLedger_DTO holding this entity's values.
	 */
	public CmTcsTdsLedger_DTO getDTO();

	// Property definitions for this entity.
	public static class EntityProperties extends
			PropertyHolder<CmTcsTdsLedger> {

		/**
		 * Used when these properties are reached through a reference from another entity.
		 */
		public EntityProperties(Property<CmTcsTdsLedger> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "cmTcsTdsLedger";
		}

		/**
		 * Return clone of all the properties.
		 */
		public final Property[] getAllProperties() {
			// Returns a copy so callers cannot replace or reorder entries in the shared array.
			return ALL_PROPERTIES.clone();
		}

		public static class ReferenceProperty extends
				ReferencePropertyValue {

			/**
			 * Built on first use and then reused, so repeated wasChanged calls compare against the
			 * same old value.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder,
					String propertyName, String tableName,
					String dbName, String owner,
					boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName,
						dbName, owner, isInPK,
						isOptional);
			}

			@SuppressWarnings({ "unchecked", "rawtypes" })
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					// The old value uses the same holder, table, column and key flags as this
					// property.
					oldValue = new ReferencePropertyValue(getPropertyHolder(),
							getPropertyName(), getTableName(), getDbName(),
							getOwner(), isPKForeignKeyProperty(),
							isOptionalFKProperty());
				}
				return oldValue;
			}

			@SuppressWarnings("unchecked")
			public Condition wasChanged() {
				// True only when the current reference differs from the old value.
				return isEqualTo(
						getOldValue()).not();
			}

			/**
			 * This property always stands for the new version of the reference. getOldValue
			 * supplies the old one.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		@SuppressWarnings("rawtypes")
		public static class ReferencePropertyValue extends
				ManyToOnePropertyValue<CmTcsTdsLedger> {

			public ReferencePropertyValue(PropertyHolder holder,
					String propertyName, String tableName,
					String dbName, String owner,
					boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName,
						dbName, owner, isInPK,
						isOptional);
			}

			public Condition isEqualTo(
					ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(
					CmTcsTdsLedger_Id id) {
				return privateEqualTo(id);
			}
		}

		/**
		 * Table and column names are padded with spaces to 30 characters. The numbers that follow
		 * are length and scale.
		 */
		public final StringProperty accountId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "accountId",
						"CM_TCS_TDS_LEDGER             ",
						"ACCT_ID                       ", false, 10,
						0));

		public final StringProperty adjustmentId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "adjustmentId",
						"CM_TCS_TDS_LEDGER             ",
						"ADJ_ID                        ", false, 12,
						0));

		/**
		 * Date-time columns use length 26 and scale 0.
		 */
		public final DateTimeProperty billCreDttm = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, "billCreDttm",
						"CM_TCS_TDS_LEDGER             ",
						"BILL_CRE_DTTM                 ", false, 26, 0));

		public final StringProperty billCycle = new StringProperty(
				new SinglePropertyStaticMetadata(this, "billCycle",
						"CM_TCS_TDS_LEDGER             ",
						"BILL_CYC_CD                   ", false, 4, 0));

		public final StringProperty billId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "billId",
						"CM_TCS_TDS_LEDGER             ",
						"BILL_ID                       ", false, 12, 0));

		public final StringProperty billMonth = new StringProperty(
				new SinglePropertyStaticMetadata(this, "billMonth",
						"CM_TCS_TDS_LEDGER             ",
						"BILL_MONTH                    ", false, 20, 0));

		/**
		 * Read as a BillStatusLookup value, stored in a 2-character flag column.
		 */
		public final LookupProperty<BillStatusLookup> billStatus = new LookupProperty<BillStatusLookup>(
				new SinglePropertyStaticMetadata(this, "billStatus",
						"CM_TCS_TDS_LEDGER             ",
						"BILL_STAT_FLG                 ", false, 2, 0));

		/**
		 * Declared with length 4, but getBillYear returns a BigInteger.
		 */
		public final IntegerProperty billYear = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "billYear",
						"CM_TCS_TDS_LEDGER             ",
						"BILL_YEAR                     ", false, 4, 0));

		/**
		 * Math.pow gives the double 1073741824.0, which casts exactly to the int 1073741824.
		 */
		public final StringProperty businessObjectDataArea = new StringProperty(
				new SinglePropertyStaticMetadata(this,
						"businessObjectDataArea",
						"CM_TCS_TDS_LEDGER             ",
						"BO_DATA_AREA                  ", false,
						(int) Math.pow(2, 30), 0));

		/**
		 * All money columns in this table share length 15 and scale 2.
		 */
		public final MoneyProperty ceilingAmt = new MoneyProperty(
				new SinglePropertyStaticMetadata(this, "ceilingAmt",
						"CM_TCS_TDS_LEDGER             ",
						"CEILING_AMT                   ", false, 15, 2));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, "creationDateTime",
						"CM_TCS_TDS_LEDGER             ",
						"CRE_DTTM                      ", false, 26, 0));

		public final MoneyProperty currCycleCharge = new MoneyProperty(
				new SinglePropertyStaticMetadata(this, "currCycleCharge",
						"CM_TCS_TDS_LEDGER             ",
						"CURR_CYCLE_CHARGE             ", false, 15, 2));

		/**
		 * Date columns use length 10 and scale 0.
		 */
		public final DateProperty endDate = new DateProperty(
				new SinglePropertyStaticMetadata(this, "endDate",
						"CM_TCS_TDS_LEDGER             ",
						"END_DT                        ", false, 10, 0));

		public final StringProperty financialYear = new StringProperty(
				new SinglePropertyStaticMetadata(this, "financialYear",
						"CM_TCS_TDS_LEDGER             ",
						"FINANCIAL_YEAR                ", false, 20, 0));

		public final StringProperty groupCd = new StringProperty(
				new SinglePropertyStaticMetadata(this, "groupCd",
						"CM_TCS_TDS_LEDGER             ",
						"GRP_CD                        ", false, 254, 0));

		public final StringProperty panCard = new StringProperty(
				new SinglePropertyStaticMetadata(this, "panCard",
						"CM_TCS_TDS_LEDGER             ",
						"PAN_CARD                      ", false, 10, 0));

		public final StringProperty panGrpId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "panGrpId",
						"CM_TCS_TDS_LEDGER             ",
						"PAN_GRP_ID                    ", false, 10, 0));

		public final StringProperty preChkID = new StringProperty(
				new SinglePropertyStaticMetadata(this, "preChkID",
						"CM_TCS_TDS_LEDGER             ",
						"PRE_CHK_ID                    ", false, 12, 0));

		public final StringProperty sdoID = new StringProperty(
				new SinglePropertyStaticMetadata(this, "sdoID",
						"CM_TCS_TDS_LEDGER             ",
						"SDO_ID                        ", false, 10, 0));

		public final DateProperty startDate = new DateProperty(
				new SinglePropertyStaticMetadata(this, "startDate",
						"CM_TCS_TDS_LEDGER             ",
						"START_DT                      ", false, 10, 0));

		public final StringProperty tanNo = new StringProperty(
				new SinglePropertyStaticMetadata(this, "tanNo",
						"CM_TCS_TDS_LEDGER             ",
						"TAN_NO                        ", false, 10, 0));

		public final MoneyProperty tdsTcsAmt = new MoneyProperty(
				new SinglePropertyStaticMetadata(this, "tdsTcsAmt",
						"CM_TCS_TDS_LEDGER             ",
						"TDS_TCS_AMT                   ", false, 15, 2));

		/**
		 * A plain decimal, not Money. getTdsTcsChargedAmount returns com.ibm.icu.math.BigDecimal,
		 * not java.math.BigDecimal.
		 */
		public final DecimalProperty tdsTcsChargedAmount = new DecimalProperty(
				new SinglePropertyStaticMetadata(this, "tdsTcsChargedAmount",
						"CM_TCS_TDS_LEDGER             ",
						"TDS_TCS_CHARGED_AMT           ", false, 15, 2));

		/**
		 * Length 1, so the flag holds one character.
		 */
		public final StringProperty tdsTcsChargedFlag = new StringProperty(
				new SinglePropertyStaticMetadata(this, "tdsTcsChargedFlag",
						"CM_TCS_TDS_LEDGER             ",
						"TDS_TCS_CHARGED_FLG           ", false, 1, 0));

		/**
		 * Length 6, unlike the 1-character charged flag.
		 */
		public final StringProperty tdsTcsExemptFlag = new StringProperty(
				new SinglePropertyStaticMetadata(this, "tdsTcsExemptFlag",
						"CM_TCS_TDS_LEDGER             ",
						"TDS_TCS_EXEMPT_FLAG           ", false, 6, 0));

		public final MoneyProperty totalCummulativeAmt = new MoneyProperty(
				new SinglePropertyStaticMetadata(this, "totalCummulativeAmt",
						"CM_TCS_TDS_LEDGER             ",
						"TOTAL_CUMMULATIVE_AMT         ", false, 15, 2));

	
		/**
		 * The key column is padded to 12 characters and the owner to 4, a different width from the
		 * other columns.
		 */
		public final IdProperty<CmTcsTdsLedger> id = new IdProperty<CmTcsTdsLedger>(
					this, "CM_TCS_TDS_LEDGER             ",
					"LEDGERID    ", "CM  ");
	
		/**
		 * Must stay after every property field. Fields are initialized in textual order, so moving
		 * this earlier would fill it with nulls. Add any new property here too.
		 */
		private final Property<CmTcsTdsLedger>[] ALL_PROPERTIES = new Property[] {
			accountId, 
			adjustmentId, 
			billCreDttm, 
			billCycle, 
			billId, 
			billMonth, 
			billStatus, 
			billYear, 
			businessObjectDataArea, 
			ceilingAmt, 
			creationDateTime, 
			currCycleCharge, 
			endDate, 
			financialYear, 
			groupCd, 
			panCard, 
			panGrpId, 
			preChkID, 
			sdoID, 
			startDate, 
			tanNo, 
			tdsTcsAmt, 
			tdsTcsChargedAmount, 
			tdsTcsChargedFlag, 
			tdsTcsExemptFlag, 
			totalCummulativeAmt, 
			id
	};
	
	}

}
