/*
 * Describes one spot billing machine bill header row in table CM_SBM_HDR, together with the
 * metadata the change-handling layer uses to describe and compare it. The interface exposes a
 * typed getter for each column, an id getter, and three child lists backed by tables
 * CM_SBM_MTR_HDR, CM_SBM_PAY_DTL and CM_SBM_BILL_DTL. The nested EntityProperties builds one
 * property object per column, each bound to its holder, table and column, and gathers them into
 * one ordered array. It also defines the child-collection and many-to-one reference types through
 * which other entities point at a header. One root holder is published as the static properties
 * field.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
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
import com.norritec.cm.api.lookup.CeilingDefectiveFlgLookup;
import com.norritec.cm.api.lookup.LocTypeLookup;
import com.norritec.cm.api.lookup.MeterChangeFlagLookup;
import com.norritec.cm.api.lookup.OffSeasonFlagLookup;

import java.math.BigInteger;

/**
 * 
 * Spot Billing Machine Bill Header Table
 *
 */
public interface CmSbmHdr extends SimpleKeyedBusinessEntity<CmSbmHdr>, SessionManagedEntity  {

	/**  Getter for property id. */
	public CmSbmHdr_Id getId();
	
	/** Getter for property UploadDateTime */
	public DateTime getUploadDateTime();
	
	/** Getter for property account Id */
	public String getAccountId();
	
	/** Getter for property kno */
	public String getKno();
	
	/** Getter for property CIS Division */
	public String getDivision();
	
	/** Getter for property Group Code */
	public String getGroupCode();
	
	/** Getter for property Group Id */
	public String getGroupId();
	
	/** Getter for property CCB Extract Batch Id */
	public String getCcbExtractBatchId();

	/** Getter for property Sub Division Office Id */
	public String getSubDivisionOfficeId();
	
	/** Getter for property Book Number */
	public String getBookNumber();

	/** Getter for property Bill Date Time */
	public DateTime getBillDateTime();

	/** Getter for property Bill Period Start Date */
	public Date getBillPeriodStartDate();

	/** Getter for property Bill Period End Date */
	public Date getBillPeriodEndDate();

	/** Getter for property Previous CCB Bill Id */
	public String getPreviousCcbBillId();

	/** Getter for property Machine Id */
	public String getMachineId();
	
	/** Getter for property Spot Billing Machine User Id */
	public String getSbmUserId();
	
	/** Getter for property Employee Class */
	public String getEmployeeClass();
	
	/** Getter for property File Extract Date Time */
	public DateTime getFileExtractDateTime(); 

	/** Getter for property data import Date Time */
	public DateTime getImportDateTime(); 

	/** Getter for property Service Agreement Id */
	public String getServiceAgreement();
	
	/** Getter for property Service Point Id */
	public String getServicePointId();
	
	/** Getter for property Total Sanctioned Load */
	public BigDecimal getTotalSanctionedLoadKW();
	
	/** Getter for property Tariff Category */
	public String getTariffCategory();
	
	/** Getter for property Supply Type Code */
	public String getSupplyTypeCode();
	
	/** Getter for property District Transformer Code */
	public String getDistrictTransformerCode();
	
	/** Getter for property Route Code */
	public String getRouteCode();
	
	/** Getter for property SBM Bill Arrear Amount */
	public Money getSbmBillArrearAmount();
	
	/** Getter for property SBM Bill Current Amount */
	public Money getSbmBillCurrentAmount();
	
	/** Getter for property SBM Total Bill Amount */
	public Money getSbmTotalBillAmount();
	
	/** Getter for property Round Up Amount  */
	public BigDecimal getSbMBillRoundUpAmount();
	
	/** Getter for property Round Down Amount  */
	public BigDecimal getSbMBillRoundDownAmount();
	
	/** Getter for property CCB Bill Id */
	public String getCcbBillId();
	
	/** Getter for property Division Office Id */
	public String getDivisionOfficeId();

	/** Getter for property Meter Change Flag */
	public MeterChangeFlagLookup getMeterChangeFlag();
	
	/** Getter for property Location Type */
	public LocTypeLookup getLocType();
	
	/** Getter for property First Bill */
	public String getFirstBill();
	
	/** Getter for property Multiple Utility */
	public String getMultipleUtility();
	
	/** Getter for property Multiple Service Points */
	public String getMultipleSPs();

	/** Getter for property Meter Change Total Units */
	public BigDecimal getMtrChgTotUnits();
	
	/** Getter for property Temporary Disconnection Flag */
	public String getTempDisFlg();
	
	/** Getter for property Temporary Disconnection Date  */
	public Date getTempDisDT();
	
	/** Getter for property Temporary Reconnection Date */
	public Date getTempRecDT();
	
	/** Getter for property Ceiling Defective Flag */
	public CeilingDefectiveFlgLookup getCeilDefectiveFlg();
	
	/** Getter for property Number of Power Looms */
	public BigInteger getNumberOfPowerLooms();
	
	/** Getter for property Bill Cycle Start Date */
	public Date getBillCycleStartDate();
	
	/** Getter for property Bill Cycle End Date */
	public Date getBillCycleEndDate();
	
	/** Getter for property Billing Demand */
	public BigDecimal getSbmBillingDemand();

	/** Getter for property Contract Demand */
	public BigDecimal getSbmContractDemand();

	/** Getter for property Number of Billing months */
	public BigInteger getNumberOfBillingMonths();
	
	/** Getter for property Total Sanctioned Load KVA */
	public BigDecimal getTotalSanctionedLoadKva();

	/** Getter for property Total Sanctioned Load BHP */
	public BigDecimal getTotalSanctionpedLoadBhp();
	
	/** Getter for property Ceiling Units KVAH  */
	public BigDecimal getCeilinglimitUnitsKvah();
	
	/** Getter for property Ceiling Units KWH  */
	public BigDecimal getCeilinglimitUnitsKwh();
	
	/** Getter for property Off Season Flag */
	public OffSeasonFlagLookup getOffSeasonFlg();
	
	/** Getter for property Season Benefit Allowed */
	public String getSeasonBenefitAllowed();
	
	/** Getter for property Season Benefit Violation Count */
	public BigInteger getSeasonBenefitViolationCount();
	
	/** Getter for property service connection number */
	public String getServiceConnNo();
	
	/** Getter for property Pay By Cash */
	public String getPayByCash();
	
	/** Getter for property Off Season Declared Maximum Demand */
	public BigDecimal getOffSesnDecMd();
	
	/** Getter for property CmSbmMtrHdrs */
	public CmSbmHdrCmSbmMtrHdrs getCmSbmMtrHdrs();
	
	/** Getter for property CmSbmPayDtls */
	public CmSbmHdrCmSbmPayDtls getCmSbmPayDtls();	
	
	/**  CM_SBM_BILL_DTL */
	public CmSbmHdrCmSbmBillDtls getCmSbmBillDtls();

	/**
	 * Holds one property object per column and child list of the header. Each property is built
	 * with the holder itself (this), its Java-side name, the table name, the column name, a
	 * boolean and two trailing numbers. A second holder built for a referencing property creates
	 * its own full set of property objects tied to that holder, because every field here is an
	 * instance field.
	 */
	public class EntityProperties extends PropertyHolder<CmSbmHdr> {

		/**
		 * Root constructor: passing null means no other entity's property leads to this holder.
		 * The shared static instance at the end of the interface is built this way; being private,
		 * it is reachable only from code inside CmSbmHdr.
		 */
		private EntityProperties() {
			super(null);
		}

		/**
		 * Builds a holder reached through a property of another entity, so that conditions built
		 * from these properties can carry that referencing property.
		 */
		public EntityProperties(Property<CmSbmHdr> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Returns the lower-camel entity name, which differs from the blank-padded table name used
		 * in every column's metadata.
		 */
		public String getEntityName() {
			return "cmSbmHdr";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy of the array so callers cannot reorder or replace entries in this
			// holder's own list. The copy is shallow: the Property objects inside are the same
			// instances the holder's fields point to.
			return ALL_PROPERTIES.clone();
		}
		/**
		 * Instance initializers run in textual order, so every property here exists before
		 * ALL_PROPERTIES further down is built. Each property-name string equals its Java field
		 * name, including the capitalised ones such as FirstBill. Every table and column string is
		 * blank-padded to one common width, and each column entry passes false as its boolean; new
		 * entries follow the same layout.
		 */
		public final DateTimeProperty uploadDateTime = 
				new DateTimeProperty(new SinglePropertyStaticMetadata(this, "uploadDateTime", "CM_SBM_HDR                    ", "UPLOAD_DTTM                   ", false, 26, 0));

		public final StringProperty accountId = 
				new StringProperty(new SinglePropertyStaticMetadata(this, "accountId", "CM_SBM_HDR                    ", "ACCT_ID                       ", false, 10, 0));

		public final StringProperty kno = 
				new StringProperty(new SinglePropertyStaticMetadata(this, "kno", "CM_SBM_HDR                    ", "K_NO                          ", false, 20, 0));

		/**
		 * Maps to column CIS_DIVISION; the separate divisionOfficeId property maps to the column
		 * named DIVISION, so the two are easy to confuse.
		 */
		public final StringProperty division =  		
				new StringProperty(new SinglePropertyStaticMetadata(this, "division", "CM_SBM_HDR                    ", "CIS_DIVISION                  ", false, 5, 0));

		public final StringProperty groupCode = 
				new StringProperty(new SinglePropertyStaticMetadata(this, "groupCode", "CM_SBM_HDR                    ", "GROUP_CD                      ", false, 16, 0));

		public final StringProperty groupId = 
				new StringProperty(new SinglePropertyStaticMetadata(this, "groupId", "CM_SBM_HDR                    ", "GROUP_ID                      ", false, 16, 0));

		public final StringProperty ccbExtractBatchId =
				new StringProperty(new SinglePropertyStaticMetadata(this, "ccbExtractBatchId", "CM_SBM_HDR                    ", "CCB_EXT_BATCH_ID              ", false, 14, 0));

		/**
		 * The Java name and the column name differ here: subDivisionOfficeId is stored in column
		 * SDO.
		 */
		public final StringProperty subDivisionOfficeId = 
				new StringProperty(new SinglePropertyStaticMetadata(this, "subDivisionOfficeId", "CM_SBM_HDR                    ", "SDO                           ",false, 16, 0));

		public final StringProperty bookNumber = 
				new StringProperty(new SinglePropertyStaticMetadata(this, "bookNumber", "CM_SBM_HDR                    ", "BOOK_NO                       ", false, 16, 0));

		/**
		 * All four date-time properties (upload, bill, file extract and import) pass 26 and 0 as
		 * their trailing numbers, while every date property passes 10 and 0.
		 */
		public final DateTimeProperty billDateTime = 
				new DateTimeProperty(new SinglePropertyStaticMetadata(this, "billDateTime", "CM_SBM_HDR                    ", "SBM_BILL_DTTM                 ", false, 26, 0));

		public final DateProperty billPeriodStartDate = 
				new DateProperty(new SinglePropertyStaticMetadata(this, "billPeriodStartDate", "CM_SBM_HDR                    ", "SBM_BILL_FR_DT                ", false, 10, 0));

		public final DateProperty billPeriodEndDate = 
				new DateProperty(new SinglePropertyStaticMetadata(this, "billPeriodEndDate", "CM_SBM_HDR                    ", "SBM_BILL_TO_DT                ",false, 10, 0));

		public final StringProperty previousCcbBillId = 
				new StringProperty(new SinglePropertyStaticMetadata(this, "previousCcbBillId", "CM_SBM_HDR                    ", "PREV_CCB_BILL_ID              ", false, 12, 0));

		public final StringProperty machineId = 
				new StringProperty(new SinglePropertyStaticMetadata(this, "machineId", "CM_SBM_HDR                    ", "MACHINE_ID                    ", false, 50, 0));

		public final StringProperty sbmUserId = 
				new StringProperty(new SinglePropertyStaticMetadata(this, "sbmUserId", "CM_SBM_HDR                    ", "SBM_USER_ID                   ", false, 15, 0));

		public final StringProperty employeeClass = 
				new StringProperty(new SinglePropertyStaticMetadata(this, "employeeClass", "CM_SBM_HDR                    ", "EMP_CLASS                     ",false, 16, 0));

		/**
		 * fileExtractDateTime is stored in column BATCH_DTTM, not a column named after file
		 * extracts.
		 */
		public final DateTimeProperty fileExtractDateTime = 
				new DateTimeProperty(new SinglePropertyStaticMetadata(this, "fileExtractDateTime", "CM_SBM_HDR                    ", "BATCH_DTTM                    ", false, 26, 0));

		public final DateTimeProperty importDateTime = 
				new DateTimeProperty(new SinglePropertyStaticMetadata(this, "importDateTime", "CM_SBM_HDR                    ", "IMPORT_DTTM                   ", false, 26, 0));

		/**
		 * serviceAgreement maps to column SA_ID, yet its getter is getServiceAgreement, not an
		 * id-suffixed name like getServicePointId below.
		 */
		public final StringProperty serviceAgreement = 
				new StringProperty(new SinglePropertyStaticMetadata(this, "serviceAgreement", "CM_SBM_HDR                    ", "SA_ID                         ", false, 10, 0));

		public final StringProperty servicePointId = 
				new StringProperty(new SinglePropertyStaticMetadata(this, "servicePointId", "CM_SBM_HDR                    ", "SP_ID                         ", false, 10, 0));

		/**
		 * Decimal property with trailing numbers 6 and 2; the getter returns ICU's BigDecimal
		 * (com.ibm.icu.math), not java.math.BigDecimal.
		 */
		public final DecimalProperty totalSanctionedLoadKW = 
				new DecimalProperty(new SinglePropertyStaticMetadata(this, "totalSanctionedLoadKW", "CM_SBM_HDR                    ", "TOT_SL_KW                     ", false, 6, 2));

		public final StringProperty tariffCategory = 
				new StringProperty(new SinglePropertyStaticMetadata(this, "tariffCategory", "CM_SBM_HDR                    ", "TARIFF_CATEG                  ",false, 5, 0));

		public final StringProperty supplyTypeCode = 
				new StringProperty(new SinglePropertyStaticMetadata(this, "supplyTypeCode", "CM_SBM_HDR                    ", "STCODE                        ", false, 3, 0));

		public final StringProperty districtTransformerCode = 
				new StringProperty(new SinglePropertyStaticMetadata(this, "districtTransformerCode", "CM_SBM_HDR                    ", "DTCODE                        ",false, 50, 0));

		public final StringProperty routeCode = 
				new StringProperty(new SinglePropertyStaticMetadata(this, "routeCode", "CM_SBM_HDR                    ", "ROUTE_CD                      ", false, 8, 0));

		/**
		 * The three bill amounts (arrear, current, total) use MoneyProperty with 9 and 2, and
		 * their getters return Money.
		 */
		public final MoneyProperty sbmBillArrearAmount = 
				new MoneyProperty(new SinglePropertyStaticMetadata(this, "sbmBillArrearAmount", "CM_SBM_HDR                    ", "SBM_BILL_ARR_AMT              ", false, 9, 2));

		public final MoneyProperty sbmBillCurrentAmount = 
				new MoneyProperty(new SinglePropertyStaticMetadata(this, "sbmBillCurrentAmount", "CM_SBM_HDR                    ", "SBM_BILL_CURR_AMT             ",false, 9, 2));

		public final MoneyProperty sbmTotalBillAmount = 
				new MoneyProperty(new SinglePropertyStaticMetadata(this, "sbmTotalBillAmount", "CM_SBM_HDR                    ", "SBM_TOT_BILL_AMT              ", false, 9, 2));
		
		/**
		 * The round-up and round-down amounts use DecimalProperty with 6 and 2, not MoneyProperty,
		 * so their getters return BigDecimal rather than Money.
		 */
		public final DecimalProperty sbMBillRoundUpAmount = 
				new DecimalProperty(new SinglePropertyStaticMetadata(this, "sbMBillRoundUpAmount", "CM_SBM_HDR                    ", "BILLRNDUP                     ", false, 6, 2));
		
		public final DecimalProperty sbMBillRoundDownAmount = 
				new DecimalProperty(new SinglePropertyStaticMetadata(this, "sbMBillRoundDownAmount", "CM_SBM_HDR                    ", "BILLRNDDWN                    ",false, 6, 2));

		public final StringProperty ccbBillId = 
				new StringProperty(new SinglePropertyStaticMetadata(this, "ccbBillId", "CM_SBM_HDR                    ", "CCB_BILL_ID                   ", false, 12, 0));

		/**
		 * divisionOfficeId is stored in column DIVISION, distinct from the division property
		 * above, which uses CIS_DIVISION.
		 */
		public final StringProperty divisionOfficeId = 
				new StringProperty(new SinglePropertyStaticMetadata(this, "divisionOfficeId", "CM_SBM_HDR                    ", "DIVISION                      ", false, 16, 0));

		/**
		 * Lookup-valued property; like the other three lookups (locType, ceilDefectiveFlg,
		 * offSeasonFlg) it passes 1 and 0, and its getter returns the matching lookup type.
		 */
		public final LookupProperty<MeterChangeFlagLookup> meterChangeFlag = 
				new LookupProperty<MeterChangeFlagLookup>
		(new SinglePropertyStaticMetadata(this, "meterChangeFlag", "CM_SBM_HDR                    ", "MTRCHANGEFLG                  ", false, 1, 0));

		public final LookupProperty<LocTypeLookup> locType = 
				new LookupProperty<LocTypeLookup>(new SinglePropertyStaticMetadata(this, "locType", "CM_SBM_HDR                    ", "LOCTYPE                       ", false, 1, 0));
		
		/**
		 * FirstBill, MultipleUtility, MultipleSPs and the other capitalised fields keep their
		 * capitalised spelling in the property-name string too, while their getters use the usual
		 * get prefix (getFirstBill, getMultipleUtility).
		 */
		public final StringProperty FirstBill = new StringProperty
			    (new SinglePropertyStaticMetadata(this, "FirstBill", "CM_SBM_HDR                    ", "FIRST_BILL                    ", false, 1, 0));

		public final StringProperty MultipleUtility = new StringProperty
			    (new SinglePropertyStaticMetadata(this, "MultipleUtility", "CM_SBM_HDR                    ", "MULTIPLEUTILITY               ", false, 1, 0));
		  
		public final StringProperty MultipleSPs = new StringProperty
			    (new SinglePropertyStaticMetadata(this, "MultipleSPs", "CM_SBM_HDR                    ", "MULTIPLESPS                   ", false, 1, 0));
		  
		/**
		 * Stored in column MTRCHGTOTUNITS with 9 and 2; its getter is getMtrChgTotUnits.
		 */
		public final DecimalProperty MtrChgTotUnits = 	new DecimalProperty
			    (new SinglePropertyStaticMetadata(this, "MtrChgTotUnits", "CM_SBM_HDR                    ", "MTRCHGTOTUNITS                ", false, 9, 2));
		  
		public final StringProperty TempDisFlg = new StringProperty
			    (new SinglePropertyStaticMetadata(this, "TempDisFlg", "CM_SBM_HDR                    ", "TEMPDISFLG                    ", false, 1, 0));
		  
		/**
		 * TempDisDT and TempRecDT are date properties (10 and 0), paired with the string flag
		 * TempDisFlg declared just above.
		 */
		public final DateProperty TempDisDT = new DateProperty
			    (new SinglePropertyStaticMetadata(this, "TempDisDT", "CM_SBM_HDR                    ", "TEMPDISDT                     ", false, 10, 0));
		  
		public final DateProperty TempRecDT = new DateProperty
			    (new SinglePropertyStaticMetadata(this, "TempRecDT", "CM_SBM_HDR                    ", "TEMPRECDT                     ", false, 10, 0));
		    
		public final LookupProperty<CeilingDefectiveFlgLookup> ceilDefectiveFlg = new LookupProperty
			    (new SinglePropertyStaticMetadata(this, "ceilDefectiveFlg", "CM_SBM_HDR                    ", "CEIL_DEFE_FLG                 ", false, 1, 0));
		  
		/**
		 * IntegerProperty; the matching getter returns java.math.BigInteger, as do the getters for
		 * numberOfBillingMonths and seasonBenefitViolationCount.
		 */
		public final IntegerProperty numberOfPowerLooms = new IntegerProperty
			    (new SinglePropertyStaticMetadata(this, "numberOfPowerLooms", "CM_SBM_HDR                    ", "PWR_LOOM_NO                   ", false, 3, 0));
		  
		public final DateProperty billCycleStartDate = new DateProperty
			    (new SinglePropertyStaticMetadata(this, "billCycleStartDate", "CM_SBM_HDR                    ", "BILLCYCLESTARTDT              ", false, 10, 0));
		  
		/**
		 * The property name starts with a capital letter, BillCycleEndDate, while the start date
		 * beside it uses billCycleStartDate; queries that name these properties by string must use
		 * each spelling as it stands.
		 */
		public final DateProperty BillCycleEndDate = new DateProperty
			    (new SinglePropertyStaticMetadata(this, "BillCycleEndDate", "CM_SBM_HDR                    ", "BILLCYCLEENDDT                ", false, 10, 0));
		  
		public final DecimalProperty sbmBillingDemand = new DecimalProperty
			    (new SinglePropertyStaticMetadata(this, "sbmBillingDemand", "CM_SBM_HDR                    ", "BILLING_DEMAND                ", false, 9, 2));
		  
		public final DecimalProperty sbmContractDemand = new DecimalProperty
			    (new SinglePropertyStaticMetadata(this, "sbmContractDemand", "CM_SBM_HDR                    ", "CONTRACT_DEMAND               ", false, 9, 2));
		  
		public final IntegerProperty numberOfBillingMonths = new IntegerProperty
			    (new SinglePropertyStaticMetadata(this, "numberOfBillingMonths", "CM_SBM_HDR                    ", "NO_OF_MONTHS                  ", false, 4, 0));
		  
		public final DecimalProperty totalSanctionedLoadKva = 	new DecimalProperty
			    (new SinglePropertyStaticMetadata(this, "totalSanctionedLoadKva", "CM_SBM_HDR                    ", "TOT_SL_KVA                    ", false, 6, 2));
		  
		/**
		 * The name totalSanctionpedLoadBhp is spelled the same way in the field, the property-name
		 * string and the getter, so all three stay in step; the column is TOT_SL_BHP.
		 */
		public final DecimalProperty totalSanctionpedLoadBhp = new DecimalProperty
			    (new SinglePropertyStaticMetadata(this, "totalSanctionpedLoadBhp", "CM_SBM_HDR                    ", "TOT_SL_BHP                    ", false, 6, 2));
		  
		/**
		 * Both ceiling-unit properties pass 9 and 2, wider than the 6 and 2 used by the
		 * sanctioned-load properties just above.
		 */
		public final DecimalProperty ceilinglimitUnitsKvah = new DecimalProperty
			    (new SinglePropertyStaticMetadata(this, "ceilinglimitUnitsKvah", "CM_SBM_HDR                    ", "CEIL_UNITS_KVAH               ", false, 9, 2));
		  
		public final DecimalProperty ceilinglimitUnitsKwh = new DecimalProperty
			    (new SinglePropertyStaticMetadata(this, "ceilinglimitUnitsKwh", "CM_SBM_HDR                    ", "CEIL_UNITS_KWH                ", false, 9, 2));
		  
		public final LookupProperty<OffSeasonFlagLookup> offSeasonFlg = new LookupProperty(new SinglePropertyStaticMetadata(this, "offSeasonFlg", "CM_SBM_HDR                    ", "OFF_SEASON_FLG                ", false, 1, 0));
		  
		public final StringProperty seasonBenefitAllowed = new StringProperty
			    (new SinglePropertyStaticMetadata(this, "seasonBenefitAllowed", "CM_SBM_HDR                    ", "SEASON_BEN_ALLOW              ", false, 1, 0));
		  
		public final IntegerProperty seasonBenefitViolationCount= new IntegerProperty
			    (new SinglePropertyStaticMetadata(this, "seasonBenefitViolationCount", "CM_SBM_HDR                    ", "SEASON_BEN_VIOL_CNT           ", false, 3, 0));

		public final StringProperty serviceConnNo = new StringProperty
			    (new SinglePropertyStaticMetadata(this, "serviceConnNo", "CM_SBM_HDR                    ", "SCNO                          ", false, 10, 0));
				  
		public final StringProperty payByCash = new StringProperty
			    (new SinglePropertyStaticMetadata(this, "payByCash", "CM_SBM_HDR                    ", "PAYBYCASH                     ", false, 1, 0));
		  
		/**
		 * The only property here passing 18 and 6; every other decimal passes 6 and 2 or 9 and 2.
		 */
		public final DecimalProperty offSesnDecMd = new DecimalProperty
			    (new SinglePropertyStaticMetadata(this, "offSesnDecMd", "CM_SBM_HDR                    ", "OFFSESNDECMD                  ", false, 18, 6));
		   
		/**
		 * Child lists are built with the holder, the list's property name and the child table
		 * name; the getters getCmSbmMtrHdrs, getCmSbmPayDtls and getCmSbmBillDtls expose the
		 * matching entity lists.
		 */
		public final CmSbmMtrHdrs cmSbmMtrHdrs = 
					new EntityProperties.CmSbmMtrHdrs(this ,  "cmSbmMtrHdrs", "CM_SBM_MTR_HDR                ");

		public final CmSbmPayDtls cmSbmPayDtls = 
					new EntityProperties.CmSbmPayDtls(this ,  "cmSbmPayDtls", "CM_SBM_PAY_DTL                ");

		public final CmSbmBillDtls cmSbmBillDtls = 
					new EntityProperties.CmSbmBillDtls(this ,  "cmSbmBillDtls", "CM_SBM_BILL_DTL               ");

		/**
		 * Key property: takes this holder, the table name, the key column SBMBILLID_PK and a
		 * blank-padded four-character string; getId returns the typed CmSbmHdr_Id.
		 */
		public final IdProperty<CmSbmHdr> id =
				new IdProperty<CmSbmHdr>(this, "CM_SBM_HDR                    ", "SBMBILLID_PK", "CM  ");

		/**
		 * Lists 62 entries, each public property field exactly once in declaration order, with the
		 * three child lists and then id last. It must stay below every field it names: placed
		 * above one, that slot would hold null because the field would not yet be set. A new
		 * property field must also be appended here, or getAllProperties will not return it.
		 */
		private final Property[] ALL_PROPERTIES = {
				uploadDateTime,
				accountId,
				kno,
				division,
				groupCode,
				groupId,
				ccbExtractBatchId,
				subDivisionOfficeId,
				bookNumber,
				billDateTime,
				billPeriodStartDate,
				billPeriodEndDate,
				previousCcbBillId,
				machineId,
				sbmUserId,
				employeeClass,
				fileExtractDateTime,
				importDateTime,
				serviceAgreement,
				servicePointId,
				totalSanctionedLoadKW,
				tariffCategory,
				supplyTypeCode,
				districtTransformerCode,
				routeCode,
				sbmBillArrearAmount,
				sbmBillCurrentAmount,
				sbmTotalBillAmount,
				sbMBillRoundUpAmount,
				sbMBillRoundDownAmount,
				ccbBillId,
				divisionOfficeId,
				meterChangeFlag,
				locType,
				FirstBill,
				MultipleUtility,
				MultipleSPs,
				MtrChgTotUnits,
				TempDisFlg,
				TempDisDT,
				TempRecDT,
				ceilDefectiveFlg,
				numberOfPowerLooms,
				billCycleStartDate,
				BillCycleEndDate,
				sbmBillingDemand,
				sbmContractDemand,
				numberOfBillingMonths,
				totalSanctionedLoadKva,
				totalSanctionpedLoadBhp,
				ceilinglimitUnitsKvah,
				ceilinglimitUnitsKwh,
				offSeasonFlg,
				seasonBenefitAllowed,
				seasonBenefitViolationCount,
				serviceConnNo,
				payByCash,
				offSesnDecMd,
				cmSbmMtrHdrs,
				cmSbmPayDtls,
				cmSbmBillDtls,
				id
		};

		/**
		 * Links the header to its CM_SBM_MTR_HDR children. The constructor is package-private, so
		 * only code in this package can create one, as the holder does for the cmSbmMtrHdrs field.
		 */
		public static class CmSbmMtrHdrs extends ChildCollectionProperty { 
			CmSbmMtrHdrs(PropertyHolder holder,  String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			/**
			 * Returns the shared static holder of the child entity, not a holder tied to this
			 * parent, so child metadata is the same object whichever header list is used.
			 */
			public CmSbmMtrHdr.EntityProperties childProperties() {
				return CmSbmMtrHdr.properties;
			}

			/**
			 * Untyped view of childProperties for code that handles any child collection through
			 * PropertyHolder.
			 */
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * Same pattern for CM_SBM_PAY_DTL children: the constructor records holder, property name
		 * and table, and childProperties hands back CmSbmPayDtl.properties.
		 */
		public static class CmSbmPayDtls extends ChildCollectionProperty { 
			CmSbmPayDtls(PropertyHolder holder,  String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public CmSbmPayDtl.EntityProperties childProperties() {
				return CmSbmPayDtl.properties;
			}

			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * Same pattern for CM_SBM_BILL_DTL children, whose list type CmSbmHdrCmSbmBillDtls offers
		 * add and remove by element, DTO or key.
		 */
		public static class CmSbmBillDtls extends ChildCollectionProperty { 
			CmSbmBillDtls(PropertyHolder holder,  String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public CmSbmBillDtl.EntityProperties childProperties() {
				return CmSbmBillDtl.properties;
			}

			/**
			 * Returns the same object as childProperties, typed as PropertyHolder.
			 */
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * Reference to a header as seen from the new version of a referencing entity, paired with
		 * a plain ReferencePropertyValue for the old version.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * The old-version partner is created on first request and cached. It is built from the
			 * same holder, names, owner and flags, with the flags read back through
			 * isPKForeignKeyProperty and isOptionalFKProperty, so later calls return the same
			 * object.
			 */
			public ReferencePropertyValue getOldValue() {
				if(oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * The condition is true when the new reference differs from the old one:
			 * isEqualTo(old) builds the equality condition and not() inverts it. Calling it
			 * triggers creation of the old partner if none exists yet.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * Fixed answers marking this object as the new side; its old partner is a plain
			 * ReferencePropertyValue, not a ReferenceProperty.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}

		}

		/**
		 * Many-to-one reference from another entity to a header. The two isEqualTo overloads both
		 * go through privateEqualTo: one compares with another reference (for example new against
		 * old), the other with a concrete header id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmSbmHdr> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(CmSbmHdr_Id id) {
				return privateEqualTo(id);
			}
			
			/**
			 * Returns the table name without the trailing blanks that the padded table strings in
			 * the column metadata carry.
			 */
			public String getReferencedTableName() {
				return "CM_SBM_HDR";
			}
		}
	}

	/**
	 * The one root holder, built with no referencing property; code refers to header columns
	 * through it, as the child lists above do with the child entities' own properties fields.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/**
	 * Overrides a getDTO declared in a supertype, narrowing its return type to the header's own
	 * DTO type.
	 */
	@Override
	public CmSbmHdr_DTO getDTO();	
	

}
