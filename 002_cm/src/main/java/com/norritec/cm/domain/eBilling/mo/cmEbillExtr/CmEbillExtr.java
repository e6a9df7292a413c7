package com.norritec.cm.domain.eBilling.mo.cmEbillExtr;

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
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.MeterStatusLookup;

import java.math.BigInteger;

/**
 * One row of CM_EBILL_EXTR, keyed by column EBILLPK. Each getter reads a column described in
 * EntityProperties. Decimal columns come back as ICU BigDecimal and integer columns as BigInteger.
 */
public interface CmEbillExtr
	extends
		SimpleKeyedBusinessEntity<CmEbillExtr>,
		SessionManagedEntity{

	/**
	 *	Static reference to this entity's properties.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/**
	 *	Returns the ID, a wrapper for the primary key identifier.
	 */
	CmEbillExtr_Id getId();

	/**
	 *	Retrieves the value of the Customer Class property.
	 */
	String getCustomerClass();


	/**
	 *	Retrieves the value of the Load property.
	 */
	BigDecimal getLoad();

	/**
	 *	Retrieves the value of the Master SA Type property.
	 */
	String getMasterSaType();


	/**
	 *	Retrieves the value of the Pre Check ID property.
	 */
	String getPreChkID();


	/**
	 *	Retrieves the value of the SDO property.
	 */
	String getSdo();


	/**
	 *	Retrieves the value of the Account property.
	 */
	String getAccountId();


	/**
	 *	Retrieves the value of the Bill Cycle property.
	 */
	String getBillCycle();


	/**
	 *	Retrieves the value of the Service Point property.
	 */
	String getServicePointId();


	/**
	 *	Retrieves the value of the Entity Name property.
	 */
	String getEntityName();

	/**
	 *	Retrieves the value of the Father Name property.
	 */
	String getFatherName();



	/**
	 *	Retrieves the value of the Address 1 property.
	 */
	String getAddress1();

	/**
	 *	Retrieves the value of the Phone property.
	 */
	String getPhone();

	/**
	 *	Retrieves the value of the Badge Number property.
	 */
	String getBadgeNumber();
	

	/**
	 *	Retrieves the value of the Serial Number property.
	 */
	String getSerialNumber();

	/**
	 *	Retrieves the value of the Meter Configuration Type property.
	 */
	String getMeterConfigurationType();
	

	/**
	 *	Retrieves the value of the Meter Configuration Id property.
	 */
	String getMeterConfigurationId();

	/**
	 *	Retrieves the value of the Meter Status  property.
	 */
	MeterStatusLookup getMeterStatus();

    /**
     *	Retrieves the value of the Meter Reader Remark property.
     */
    String getMeterReaderRemark();    

	/**
	 *	Retrieves the value of the Read Date Time property.
	 */
	DateTime getReadDateTime();


	/**
	 *	Retrieves the value of the Reg Read KWH property.
	 */
	BigDecimal getRegReadKWH();
	

	/**
	 *	Retrieves the value of the Reg Read KW property.
	 */
	BigDecimal getRegReadKw();


	/**
	 *	Retrieves the value of the Reg Read KVAH property.
	 */
	BigDecimal getRegReadKvah();


	/**
	 *	Retrieves the value of the Reg Read KVA property.
	 */
	BigDecimal getRegReadKva();

	/**
	 *	Retrieves the value of the Read Seq KWH property.
	 */
	BigInteger getReadSeqKWH();


	/**
	 *	Retrieves the value of the Read Seq KW property.
	 */
	BigInteger getReadSeqKW();


	/**
	 *	Retrieves the value of the Read Seq KVAH property.
	 */
	BigInteger getReadSeqKVAH();


	/**
	 *	Retrieves the value of the Read Seq KVA property.
	 */
	BigInteger getReadSeqKVA();


	/**
	 *	Retrieves the value of the High KVAH property.
	 */
	BigDecimal getHighKvah();


	/**
	 *	Retrieves the value of the MR Id property.
	 */
	String getMeterReadId();


	/**
	 *	Retrieves the value of the Low KVAH property.
	 */
	BigDecimal getLowKvah();


	/**
	 *	Retrieves the value of the High KWH property.
	 */
	BigDecimal getHighKwh();

	/**
	 *	Retrieves the value of the Low KWH property.
	 */
	BigDecimal getLowKwh();

	/**
	 *	Retrieves the value of the Fact Id property.
	 */
	String getFactId();


	/**
	 *	Retrieves the value of the Bill Id property.
	 */
	String getBillId();


	/**
	 *	Retrieves the value of the Bill Date property.
	 */
	Date getBillDate();


	/**
	 *	Retrieves the value of the Billed Date Time property.
	 */
	DateTime getBilledDateTime();


	/**
	 *	Retrieves the value of the Due Date property.
	 */
	Date getDueDate();


	/**
	 *	Retrieves the value of the Window Start Date property.
	 */
	Date getWindowStartDate();


	/**
	 *	Retrieves the value of the Status Flag property.
	 */
	String getStatusFlag();

	/**
	 *	Retrieves the value of the Creation Date Time property.
	 */
	DateTime getCreationDateTime();

	/**
	 *	Retrieves the value of the Account Date Time property.
	 */
	DateTime getAcctDateTime();

	/**
	 *	Retrieves the value of the Bill Date Time property.
	 */
	DateTime getBillDateTime();

	/**
	 *	Retrieves the value of the Error Message property.
	 */
	String getErrorMsg();

	/**
	 *	Retrieves the value of the User Name property.
	 */
	String getUserName();

	/**
	 *	Retrieves the value of the Ip Address property.
	 */
	String getIpAddress();

	/**
	 *	Retrieves the value of the Email Address property.
	 */
	String getEmailAddress();
	
	/**
	 *	Retrieves the value of the Payment Amount property.
	 */
	String getPaymentAmount();

	/**
	 *	Retrieves the value of the Payment Date property.
	 */
	Date getPaymentDate();

	/**
	 *	Retrieves the value of the ACD_AMT property.
	 */
	BigDecimal getAcdAmt();

	/**
	 *	Retrieves the value of the MSD_AMT property.
	 */
	BigDecimal getMtrSecurity();

	/**
	 *	Retrieves the value of the MF property.
	 */
	BigDecimal getMf();

	/**
	 *	Retrieves the value of the MFG_CD property.
	 */
	String getManufacturer();

	/**
	 *	Retrieves the value of the NON_E_CHRG property.
	 */
	BigDecimal getNonEnergyCharge();

	/**
	 *	Retrieves the value of the REG_READ_KW_DTL property.
	 */
	 BigInteger getRegReadDtlKw();

	/**
	 *	Retrieves the value of the REG_READ_KWH_DTL property.
	 */
	 BigInteger getRegReadDtlKwh();

	/**
	 *	Retrieves the value of the REG_READ_KVA_DTL property.
	 */
	 BigInteger getRegReadDtlKva();

	/**
	 *	Retrieves the value of the REG_READ_KVAH_DTL property.
	 */
	 BigInteger getRegReadDtlKvah();

	/**
	 *	Retrieves the value of Aadhar id property.
	 */
	 String getAadharId();

	/**
	 *	Retrieves the value of the Meter Type property.
	 */
    String getMeterType();


	/**
	 *	Retrieves the value of the Model property.
	 */
	String getModel();

	/**
	 *	Retrieves the value of the Optical Port property.
	 */
    String getOpticalPort();
    
	/**
	 *	Retrieves the value of the KNO property.
	 */
    String getKNO();

	/**
	 *	Retrieves the value of the Town property.
	 */
    String getTown();

	/**
	 *	Retrieves the value of the Window End Date property.
	 */
	 Date getWindowEndDate();

	/**
	 *	Retrieves the value of the Binder init dttm property.
	 */
	 Date getBinderInitDttm();

	/**
	 *	Retrieves the value of the Phase property.
	 */
	 String getPhase();

    /**
     *	Retrieves the value of the panchayat code property.
     */
	 String getPanchayatCode();
	 
    /**
     *	Retrieves the value of the village code property.
     */
	 String getVillageCode();

	/*
	 *	Returns this entity's DTO.
	 */
	CmEbillExtr_DTO getDTO();

	class EntityProperties extends
			PropertyHolder<CmEbillExtr> {

		/**
		 * For a holder reached through a property of another entity.
		 */
		public EntityProperties(Property<CmEbillExtr> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Used only by the static properties field, which is the root holder and so has no
		 * referencing property.
		 */
		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			// Names the entity itself, not the ENTITY_NAME column. The entityName field and the
			// interface's getEntityName refer to that column instead.
			return "cmEbillExtr";
		}

		/**
		 * Returns a copy so callers cannot reorder or overwrite entries of the shared array.
		 */
		public final Property[] getAllProperties() {
			return ( Property[] ) ALL_PROPERTIES.clone();
		}

		/**
		 * Arguments are property name, table, column, a flag, length and decimal places. Table and
		 * column names keep trailing spaces to a fixed width, and new entries should be padded the
		 * same way.
		 */
		public final StringProperty customerClass = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"customerClass", 
						"CM_EBILL_EXTR                 ", 
						"CUST_CL_CD                    ", 
						false, 8, 0));

		/**
		 * Six digits with three after the point, so the largest value is 999.999.
		 */
		public final DecimalProperty load = new DecimalProperty(
				new SinglePropertyStaticMetadata(this, 
						"load", 
						"CM_EBILL_EXTR                 ", 
						"LOAD                          ", 
						false, 6, 3));


		public final StringProperty masterSaType = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"masterSaType", 
						"CM_EBILL_EXTR                 ", 
						"MASTERSATYPE                  ", 
						false, 50, 0));

		public final StringProperty preChkID = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"preChkID", 
						"CM_EBILL_EXTR                 ", 
						"PRE_CHK_ID                    ", 
						false, 12, 0));

		/**
		 * Unlike its neighbours, the property name starts with a capital, so any lookup by name
		 * must use "Sdo".
		 */
		public final StringProperty Sdo = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"Sdo", 
						"CM_EBILL_EXTR                 ", 
						"SDO                           ", 
						false, 16, 0));


		public final StringProperty accountId = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"accountId", 
						"CM_EBILL_EXTR                 ", 
						"ACCT_ID                       ", 
						false, 10, 0));


		public final StringProperty billCycle = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"billCycle", 
						"CM_EBILL_EXTR                 ", 
						"BILL_CYC_CD                   ", 
						false, 4, 0));

		public final StringProperty servicePointId = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"servicePointId", 
						"CM_EBILL_EXTR                 ", 
						"SP_ID                         ", 
						false, 10, 0));

		public final StringProperty entityName = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"entityName", 
						"CM_EBILL_EXTR                 ", 
						"ENTITY_NAME                   ", 
						false, 254, 0));

		public final StringProperty fatherName = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"fatherName", 
						"CM_EBILL_EXTR                 ", 
						"FATHER_NAME                   ", 
						false, 254, 0));

		public final StringProperty address1 = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"address1", 
						"CM_EBILL_EXTR                 ", 
						"ADDRESS1                      ", 
						false, 254, 0));


		public final StringProperty phone = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"phone", 
						"CM_EBILL_EXTR                 ", 
						"PHONE                         ", 
						false, 24, 0));

		public final StringProperty badgeNumber = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"badgeNumber", 
						"CM_EBILL_EXTR                 ", 
						"BADGE_NBR                     ", 
						false, 30, 0));

		public final StringProperty serialNumber = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"serialNumber", 
						"CM_EBILL_EXTR                 ", 
						"SERIAL_NBR                    ", 
						false, 16, 0));

		public final StringProperty meterConfigurationType = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"meterConfigurationType", 
						"CM_EBILL_EXTR                 ", 
						"MTR_CONFIG_TY_CD              ", 
						false, 12, 0));

		public final StringProperty meterConfigurationId = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"meterConfigurationId", 
						"CM_EBILL_EXTR                 ", 
						"MTR_CONFIG_ID                 ", 
						false, 10, 0));

		/**
		 * Kept in a two-character flag column and read back as a MeterStatusLookup.
		 */
		public final LookupProperty<MeterStatusLookup> meterStatus = new LookupProperty<MeterStatusLookup>(
				new SinglePropertyStaticMetadata(this, 
						"meterStatus", 
						"CM_EBILL_EXTR                 ", 
						"MTR_STATUS_FLG                ", 
						false, 2, 0));

        public final StringProperty meterReaderRemark = new StringProperty(
            new SinglePropertyStaticMetadata(this,
                "meterReaderRemark",
                "CM_EBILL_EXTR                 ",
                "READER_REM_CD                 ",
                false, 4, 0));        
        
		public final DateTimeProperty readDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, 
						"readDateTime", 
						"CM_EBILL_EXTR                 ", 
						"READ_DTTM                     ", 
						false, 26, 0));


		/**
		 * Fifteen digits with six decimals, up to 999999999.999999. The other 15,6 reading columns
		 * have the same range.
		 */
		public final DecimalProperty regReadKWH = new DecimalProperty(
				new SinglePropertyStaticMetadata(this, 
						"regReadKWH", 
						"CM_EBILL_EXTR                 ", 
						"REG_READ_KWH                  ", 
						false, 15, 6));

		public final DecimalProperty regReadKw = new DecimalProperty(
				new SinglePropertyStaticMetadata(this, 
						"regReadKw", 
						"CM_EBILL_EXTR                 ", 
						"REG_READ_KW                   ", 
						false, 15, 6));

		public final DecimalProperty regReadKvah = new DecimalProperty(
				new SinglePropertyStaticMetadata(this, 
						"regReadKvah", 
						"CM_EBILL_EXTR                 ", 
						"REG_READ_KVAH                 ", 
						false, 15, 6));

		public final DecimalProperty regReadKva = new DecimalProperty(
				new SinglePropertyStaticMetadata(this, 
						"regReadKva", 
						"CM_EBILL_EXTR                 ", 
						"REG_READ_KVA                  ", 
						false, 15, 6));

		/**
		 * Two digits, so read sequences go up to 99 even though the getter returns BigInteger.
		 */
		public final IntegerProperty readSeqKWH = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, 
						"readSeqKWH", 
						"CM_EBILL_EXTR                 ", 
						"READ_SEQ_KWH                  ", 
						false, 2, 0));

		public final IntegerProperty readSeqKW = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, 
						"readSeqKW", 
						"CM_EBILL_EXTR                 ", 
						"READ_SEQ_KW                   ", 
						false, 2, 0));

		public final IntegerProperty readSeqKVAH = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, 
						"readSeqKVAH", 
						"CM_EBILL_EXTR                 ", 
						"READ_SEQ_KVAH                 ", 
						false, 2, 0));

		public final IntegerProperty readSeqKVA = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, 
						"readSeqKVA", 
						"CM_EBILL_EXTR                 ", 
						"READ_SEQ_KVA                  ", 
						false, 2, 0));


		public final StringProperty meterReadId = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"meterReadId", 
						"CM_EBILL_EXTR                 ", 
						"MR_ID                         ", 
						false, 12, 0));

		/**
		 * Wider than the kWh high and low columns: 30 digits with 20 decimals leaves 10 integer
		 * digits. lowKvah has the same shape.
		 */
		public final DecimalProperty highKvah = new DecimalProperty(
				new SinglePropertyStaticMetadata(this, 
						"highKvah", 
						"CM_EBILL_EXTR                 ", 
						"HIGH_KVAH                     ", 
						false, 30, 20));


		public final DecimalProperty lowKvah = new DecimalProperty(
				new SinglePropertyStaticMetadata(this, 
						"lowKvah", 
						"CM_EBILL_EXTR                 ", 
						"LOW_KVAH                      ", 
						false, 30, 20));


		public final DecimalProperty highKwh = new DecimalProperty(
				new SinglePropertyStaticMetadata(this, 
						"highKwh", 
						"CM_EBILL_EXTR                 ", 
						"HIGH_KWH                      ", 
						false, 15, 6));


		public final DecimalProperty lowKwh = new DecimalProperty(
				new SinglePropertyStaticMetadata(this, 
						"lowKwh", 
						"CM_EBILL_EXTR                 ", 
						"LOW_KWH                       ", 
						false, 15, 6));


		public final StringProperty factId = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"factId", 
						"CM_EBILL_EXTR                 ", 
						"FACT_ID                       ", 
						false, 12, 0));

		public final StringProperty billId = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"billId", 
						"CM_EBILL_EXTR                 ", 
						"BILL_ID                       ", 
						false, 12, 0));

		public final DateProperty billDate = new DateProperty(
				new SinglePropertyStaticMetadata(this, 
						"billDate", 
						"CM_EBILL_EXTR                 ", 
						"BILL_DT                       ", 
						false, 10, 0));

		public final DateTimeProperty billedDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, 
						"billedDateTime", 
						"CM_EBILL_EXTR                 ", 
						"BILLED_DTTM                   ", 
						false, 26, 0));

		public final DateProperty dueDate = new DateProperty(
				new SinglePropertyStaticMetadata(this, 
						"dueDate", 
						"CM_EBILL_EXTR                 ", 
						"DUE_DT                        ", 
						false, 10, 0));


		public final DateProperty windowStartDate = new DateProperty(
				new SinglePropertyStaticMetadata(this, 
						"windowStartDate", 
						"CM_EBILL_EXTR                 ", 
						"WIN_START_DT                  ", 
						false, 10, 0));


		public final StringProperty statusFlag = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"statusFlag", 
						"CM_EBILL_EXTR                 ", 
						"STATUS_FLG                    ", 
						false, 1, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, 
						"creationDateTime", 
						"CM_EBILL_EXTR                 ", 
						"CRE_DTTM                      ", 
						false, 26, 0));


		public final DateTimeProperty acctDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, 
						"acctDateTime", 
						"CM_EBILL_EXTR                 ", 
						"ACCT_DTTM                     ", 
						false, 26, 0));


		public final DateTimeProperty billDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, 
						"billDateTime", 
						"CM_EBILL_EXTR                 ", 
						"BILL_DTTM                     ", 
						false, 26, 0));

		public final StringProperty errorMsg = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"errorMsg", 
						"CM_EBILL_EXTR                 ", 
						"ERROR_MSG                     ", 
						false, 400, 0));

		public final StringProperty userName = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"userName", 
						"CM_EBILL_EXTR                 ", 
						"USER_NAME                     ", 
						false, 50, 0));


		public final StringProperty ipAddress = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"ipAddress", 
						"CM_EBILL_EXTR                 ", 
						"IPADDRESS                     ", 
						false, 15, 0));

		public final StringProperty emailAddress = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"emailAddress", 
						"CM_EBILL_EXTR                 ", 
						"EMAILID                       ", 
						false, 70, 0));

		/**
		 * Stored as text of up to 30 characters, not as a decimal, so any arithmetic on it needs
		 * parsing first.
		 */
		public final StringProperty paymentAmount = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"paymentAmount", 
						"CM_EBILL_EXTR                 ", 
						"PAYMENT_AMT                   ", 
						false, 30, 0));

		public final DateProperty paymentDate = new DateProperty(
				new SinglePropertyStaticMetadata(this, 
						"paymentDate", 
						"CM_EBILL_EXTR                 ", 
						"PAYMENT_DT                    ", 
						false, 10, 0));

		/**
		 * Eleven digits with two decimals, up to 999999999.99. mtrSecurity and nonEnergyCharge
		 * have the same range.
		 */
		public final DecimalProperty acdAmt = new DecimalProperty(
				new SinglePropertyStaticMetadata(this, 
						"acdAmt", 
						"CM_EBILL_EXTR                 ", 
						"ACD_AMT                       ", 
						false, 11,2));


		public final DecimalProperty mtrSecurity = new DecimalProperty(
				new SinglePropertyStaticMetadata(this, 
						"mtrSecurity", 
						"CM_EBILL_EXTR                 ", 
						"MSD_AMT                       ", 
						false, 11,2));


		/**
		 * Five digits with three decimals, so at most 99.999.
		 */
		public final DecimalProperty mf = new DecimalProperty(
				new SinglePropertyStaticMetadata(this, 
						"mf", 
						"CM_EBILL_EXTR                 ", 
						"MF                            ", 
						false, 5,3));

		public final StringProperty manufacturer = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"manufacturer", 
						"CM_EBILL_EXTR                 ", 
						"MFG_CD                        ", 
						false, 8,0));

		public final DecimalProperty nonEnergyCharge = new DecimalProperty(
				new SinglePropertyStaticMetadata(this, 
						"nonEnergyCharge", 
						"CM_EBILL_EXTR                 ", 
						"NON_E_CHRG                    ", 
						false, 11,2));

		/**
		 * Five-digit integers, at most 99999, for each of the four detail reading columns.
		 */
		public final IntegerProperty regReadDtlKw = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, 
						"regReadDtlKw", 
						"CM_EBILL_EXTR                 ", 
						"REG_READ_KW_DTL               ", 
						false, 5,0));

		public final IntegerProperty regReadDtlKwh = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, 
						"regReadDtlKwh", 
						"CM_EBILL_EXTR                 ", 
						"REG_READ_KWH_DTL              ", 
						false, 5,0));

		public final IntegerProperty regReadDtlKva = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, 
						"regReadDtlKva", 
						"CM_EBILL_EXTR                 ", 
						"REG_READ_KVA_DTL              ", 
						false, 5,0));

		public final IntegerProperty regReadDtlKvah = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, 
						"regReadDtlKvah", 
						"CM_EBILL_EXTR                 ", 
						"REG_READ_KVAH_DTL             ", 
						false, 5,0));

		/**
		 * The column is spelled AADHAAR_ID, while the property and getter use aadharId.
		 */
		public final StringProperty aadharId = new StringProperty(
				new SinglePropertyStaticMetadata(this, 
						"aadharId", 
						"CM_EBILL_EXTR                 ", 
						"AADHAAR_ID                    ", 
						false, 100,0));

        public final StringProperty meterType = new StringProperty(
            new SinglePropertyStaticMetadata(this,
                "meterType",
                "CM_EBILL_EXTR                 ",
                "MTR_TYPE_CD                   ",
                false, 8, 0));

        public final StringProperty model = new StringProperty(
                new SinglePropertyStaticMetadata(this,
                    "model",
                    "CM_EBILL_EXTR                 ",
                    "MODEL_CD                      ",
                    false, 8, 0));

        public final StringProperty opticalPort = new StringProperty(
                new SinglePropertyStaticMetadata(this,
                    "opticalPort",
                    "CM_EBILL_EXTR                 ",
                    "OPTICAL_PORT                  ",
                    false, 25, 0));

	   /**
	    * Property name and field are all capitals, matching getKNO, so any lookup by name must use
	    * "KNO".
	    */
	   public final StringProperty KNO = new StringProperty(
	            new SinglePropertyStaticMetadata(this,
	                "KNO",
	                "CM_EBILL_EXTR                 ",
	                "KNO                           ",
	                false, 100, 0));

	   public final StringProperty town = new StringProperty(
	            new SinglePropertyStaticMetadata(this,
	                "town",
	                "CM_EBILL_EXTR                 ",
	                "TOWN                          ",
	                false, 20, 0));

      public final DateProperty windowEndDate = new DateProperty(
            new SinglePropertyStaticMetadata(this, 
                    "windowEndDate", 
                    "CM_EBILL_EXTR                 ", 
                    "WIN_END_DT                    ", 
                    false, 10, 0));

      /**
       * Despite the name this is a DateProperty read as a Date, so no time of day is kept.
       */
      public final DateProperty binderInitDttm = new DateProperty(
              new SinglePropertyStaticMetadata(this, 
                      "binderInitDttm", 
                      "CM_EBILL_EXTR                 ", 
                      "BINDER_INIT_DTTM              ", 
                      false, 10, 0));

	  public final StringProperty phase = new StringProperty(
	          new SinglePropertyStaticMetadata(this,
	              "phase",
	              "CM_EBILL_EXTR                 ",
	              "PHASE                         ",
	              false, 50, 0));
	  /**
	   * Maps to column CM_PANCH; villageCode below maps to CM_VILL.
	   */
	  public final StringProperty panchayatCode = new StringProperty(new SinglePropertyStaticMetadata(this,
	      "panchayatCode","CM_EBILL_EXTR                 ","CM_PANCH                      ",false, 10, 0));
	  
	  public final StringProperty villageCode = new StringProperty(new SinglePropertyStaticMetadata(this,
	      "villageCode","CM_EBILL_EXTR                 ","CM_VILL                       ",false, 10, 0));


		/**
		 * Primary key of the table, in column EBILLPK.
		 */
		public final IdProperty<CmEbillExtr> id = new IdProperty<CmEbillExtr>(this, 
				"CM_EBILL_EXTR                 ", 
				"EBILLPK     ", 
				"CM  ");
		/**
		 * Field initializers run in declaration order, so this array must stay below every
		 * property it lists; placed above them it would hold nulls. A property left out here is
		 * not returned by getAllProperties. id is kept last.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {

				customerClass, 
				load, 
				masterSaType, 
				preChkID, 
				Sdo, 
				accountId, 
				billCycle, 
				servicePointId, 
				entityName, 
				fatherName, 
				address1, 
				phone, 
				badgeNumber, 
				serialNumber, 
				meterConfigurationType, 
				meterConfigurationId, 
				meterStatus, 
				meterReaderRemark,
				readDateTime, 
				regReadKWH, 
				regReadKw, 
				regReadKvah, 
				regReadKva, 
				readSeqKWH, 
				readSeqKW, 
				readSeqKVAH, 
				readSeqKVA, 
				meterReadId, 
				highKvah, 
				lowKvah, 
				highKwh, 
				lowKwh, 
				factId, 
				billId, 
				billDate, 
				billedDateTime, 
				dueDate, 
				windowStartDate, 
				statusFlag, 
				creationDateTime, 
				acctDateTime, 
				billDateTime, 
				errorMsg, 
				userName, 
				ipAddress, 
				emailAddress, 
				paymentAmount, 
				paymentDate, 
				acdAmt, 
				mtrSecurity, 
				mf, 
				manufacturer, 
				nonEnergyCharge,
				regReadDtlKw,
				regReadDtlKwh,
				regReadDtlKva,
				regReadDtlKvah,
                aadharId,
                meterType,
                model,
                opticalPort,
                KNO,
                town,
                windowEndDate,
                binderInitDttm,
                phase,
                panchayatCode,
                villageCode,
				
				id
		};


		/**
		 * Property type another entity uses to point at a CmEbillExtr. It adds old-value access
		 * and change detection to ReferencePropertyValue.
		 */
		public static class ReferenceProperty
		extends
		ReferencePropertyValue {

			public ReferenceProperty(
					PropertyHolder propertyHolder, 
					String propertyName, 
					String tableName, 
					String dbName, 
					String dbAlias, 
					boolean isInPK, 
					boolean isOptional) {
				super(propertyHolder, 
						propertyName, 
						tableName, 
						dbName, 
						dbAlias, 
						isInPK, 
						isOptional);
			}

			private ReferencePropertyValue oldValue;

			/**
			 * Builds the old-value view on the first call and reuses it afterwards. It is made
			 * from this property's own holder, name, table, column and owner, so it addresses the
			 * same reference.
			 */
			public ReferencePropertyValue getOldValue() {
				if(oldValue == null){
					oldValue = new ReferencePropertyValue(getPropertyHolder(),
							getPropertyName(), 
							getTableName(), 
							getDbName(), 
							getOwner(), 
							isPKForeignKeyProperty(), 
							isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Yields a Condition, not a boolean: it holds when the current reference differs from
			 * the old-value view.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This object always stands for the new value; the old value is reached only through
			 * getOldValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Value of a many-to-one reference to this entity. It can be compared with another
		 * reference or with a CmEbillExtr_Id.
		 */
		public static class ReferencePropertyValue
		extends
		ManyToOnePropertyValue<CmEbillExtr> {

			public ReferencePropertyValue(
					PropertyHolder propertyHolder, 
					String propertyName, 
					String tableName, 
					String dbName, 
					String dbAlias, 
					boolean isInPK, 
					boolean isOptional) {
				super(propertyHolder, 
						propertyName, 
						tableName, 
						dbName, 
						dbAlias, 
						isInPK, 
						isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(CmEbillExtr_Id id) {
				return privateEqualTo(id);
			}
		}

	}
  
}
