/*
 * Carries one upload detail record as a mutable bean: a string-based key, account and meter
 * descriptors, register readings, eight time-of-day slots each for kvah, kva and kwh, and upload
 * status and timing fields. Every member besides the constructor and toString is a plain getter or
 * setter that stores or returns the reference as given, with no validation, copying or defaults.
 * Numeric readings use the ICU BigDecimal, the staging id uses java.math.BigInteger, and the date
 * fields use the base platform Date and DateTime types, so callers must build values of exactly
 * those types. toString needs the key to be set first.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;

import java.math.BigInteger;

/**
 * Every field starts as null and stays null until its setter runs, so code reading a record must
 * allow for null on any field it did not set itself.
 */
public class CmCmrUpDtl_POJO {
	     /**
	      * Key object; toString calls its toString, so it must be set before the record is turned
	      * into text.
	      */
	     private CmCmrUpDtl_POJO_Id id;
	     private String accountId;
	     private String badgeNumber;
	     private String billCycle;
	     /**
	      * Typed as Date, whereas readDateTime and uploadDttm use DateTime, so the setters for
	      * these three fields take different types.
	      */
	     private Date binderInitDttm;
	     private String division;
	     private String cmriExtrId;
	     private String CmFlag;
	     private String groupCd;
	     private String manufacturer;
	     private String meterReadSource;
	     
	     /**
	      * BigInteger holds the staging id at any size, unlike the string identifiers around it.
	      */
	     private BigInteger meterReadUploadStagingId;
	     private String meter;
	     private String preChkID;
	     private String meterReaderRemark;
	     private DateTime readDateTime;
	     /**
	      * Register readings and the per-slot fields below are independent: setting one never
	      * updates another, so nothing here keeps a register value equal to the sum of its slots.
	      */
	     private BigDecimal regReadKva;
	     private BigDecimal regReadKvah;
	     /**
	      * Slots 1 through 8 for each of kvah, kva and kwh are separate fields rather than an
	      * array, so code that walks the slots must name each getter in turn, and adding a ninth
	      * slot means a new field plus an accessor pair in each group.
	      */
	     private BigDecimal kvahTod1;
	     private BigDecimal kvahTod2;
	     private BigDecimal kvahTod3;
	     private BigDecimal kvahTod4;
	     private BigDecimal kvahTod5;
	     private BigDecimal kvahTod6;
	     private BigDecimal kvahTod7; 
	     private BigDecimal kvahTod8; 
	     private BigDecimal kvaTod1; 
	     private BigDecimal kvaTod2;
	     private BigDecimal kvaTod3;
	     private BigDecimal kvaTod4;
	     private BigDecimal kvaTod5;
	     private BigDecimal kvaTod6;
	     private BigDecimal kvaTod7;
	     private BigDecimal kvaTod8;
	     private BigDecimal regReadKw;
	     private BigDecimal regReadKWH;
	     private BigDecimal kwhTod1;
	     private BigDecimal kwhTod2;
	     private BigDecimal kwhTod3;
	     private BigDecimal kwhTod4;
	     private BigDecimal kwhTod5;
	     private BigDecimal kwhTod6;
	     private BigDecimal kwhTod7;
	     private BigDecimal kwhTod8;
	     private String remark;
	     private String SDOCODE;
	     private String sdoName;
	     private String serialNumber;
	     private String servicePointId;
	     private String uploadStatus;
	     private DateTime uploadDttm;
	     /**
	      * No check ties the window dates together; a start later than the end is stored as given.
	      */
	     private Date windowEndDate;
	     private Date windowStartDate;
	     
	     /**
	      * No-argument constructor leaves the key and all values null; the object is filled only
	      * through setters.
	      */
	     public CmCmrUpDtl_POJO() {
		    }

		    public CmCmrUpDtl_POJO_Id getId()
		    {
		        return id;
		    }

		    /**
		     * Replaces the key reference outright; the previous key is not kept anywhere.
		     */
		    public void setId(CmCmrUpDtl_POJO_Id newId)
		    {
		        id = newId;
		    }

		    public String getAccountId() {
				return accountId;
			}

			public void setAccountId(String accountId) {
				this.accountId = accountId;
			}

			public String getBadgeNumber() {
				return badgeNumber;
			}

			public void setBadgeNumber(String badgeNumber) {
				this.badgeNumber = badgeNumber;
			}

			public String getBillCycle() {
				return billCycle;
			}

			public void setBillCycle(String billCycle) {
				this.billCycle = billCycle;
			}

			public Date getBinderInitDttm() {
				return binderInitDttm;
			}

			public void setBinderInitDttm(Date binderInitDttm) {
				this.binderInitDttm = binderInitDttm;
			}

			public String getDivision() {
				return division;
			}

			public void setDivision(String division) {
				this.division = division;
			}

			public String getCmriExtrId() {
				return cmriExtrId;
			}

			public void setCmriExtrId(String cmriExtrId) {
				this.cmriExtrId = cmriExtrId;
			}

			public String getCmFlag() {
				return CmFlag;
			}

			public void setCmFlag(String cmFlag) {
				// The field name starts with a capital letter and the parameter cmFlag differs
				// from it only in case, so this assignment reaches the field without needing this.
				CmFlag = cmFlag;
			}

			public String getGroupCd() {
				return groupCd;
			}

			public void setGroupCd(String groupCd) {
				this.groupCd = groupCd;
			}

			public String getManufacturer() {
				return manufacturer;
			}

			public void setManufacturer(String manufacturer) {
				this.manufacturer = manufacturer;
			}

		   
			public BigInteger getMeterReadUploadStagingId() {
				return meterReadUploadStagingId;
			}

			public void setMeterReadUploadStagingId(BigInteger meterReadUploadStagingId) {
				this.meterReadUploadStagingId = meterReadUploadStagingId;
			}

			
			public String getMeter() {
				return meter;
			}

			public void setMeter(String meter) {
				this.meter = meter;
			}

			
			public String getPreChkID() {
				return preChkID;
			}

			public void setPreChkID(String preChkID) {
				this.preChkID = preChkID;
			}

			
			public String getMeterReaderRemark() {
				return meterReaderRemark;
			}

			public void setMeterReaderRemark(String meterReaderRemark) {
				this.meterReaderRemark = meterReaderRemark;
			}

			public String getMeterReadSource() {
				return meterReadSource;
			}

			public void setMeterReadSource(String meterReadSource) {
				this.meterReadSource = meterReadSource;
			}

			public DateTime getReadDateTime() {
				return readDateTime;
			}

			public void setReadDateTime(DateTime readDateTime) {
				this.readDateTime = readDateTime;
			}

			
			public BigDecimal getRegReadKva() {
				return regReadKva;
			}

			public void setRegReadKva(BigDecimal regReadKva) {
				this.regReadKva = regReadKva;
			}

			public BigDecimal getRegReadKvah() {
				return regReadKvah;
			}

			public void setRegReadKvah(BigDecimal regReadKvah) {
				this.regReadKvah = regReadKvah;
			}
			
			public BigDecimal getKvahTod1() {
				return kvahTod1;
			}

			public void setKvahTod1(BigDecimal kvahTod1) {
				this.kvahTod1 = kvahTod1;
			}

			public BigDecimal getKvahTod2() {
				return kvahTod2;
			}

			public void setKvahTod2(BigDecimal kvahTod2) {
				this.kvahTod2 = kvahTod2;
			}

			public BigDecimal getKvahTod3() {
				return kvahTod3;
			}

			public void setKvahTod3(BigDecimal kvahTod3) {
				this.kvahTod3 = kvahTod3;
			}

			public BigDecimal getKvahTod4() {
				return kvahTod4;
			}

			public void setKvahTod4(BigDecimal kvahTod4) {
				this.kvahTod4 = kvahTod4;
			}

			public BigDecimal getKvahTod5() {
				return kvahTod5;
			}

			public void setKvahTod5(BigDecimal kvahTod5) {
				this.kvahTod5 = kvahTod5;
			}

			public BigDecimal getKvahTod6() {
				return kvahTod6;
			}

			public void setKvahTod6(BigDecimal kvahTod6) {
				this.kvahTod6 = kvahTod6;
			}

			public BigDecimal getKvahTod7() {
				return kvahTod7;
			}

			public void setKvahTod7(BigDecimal kvahTod7) {
				this.kvahTod7 = kvahTod7;
			}

			public BigDecimal getKvahTod8() {
				return kvahTod8;
			}

			public void setKvahTod8(BigDecimal kvahTod8) {
				this.kvahTod8 = kvahTod8;
			}

			public BigDecimal getKvaTod1() {
				return kvaTod1;
			}

			public void setKvaTod1(BigDecimal kvaTod1) {
				this.kvaTod1 = kvaTod1;
			}

			public BigDecimal getKvaTod2() {
				return kvaTod2;
			}

			public void setKvaTod2(BigDecimal kvaTod2) {
				this.kvaTod2 = kvaTod2;
			}

			public BigDecimal getKvaTod3() {
				return kvaTod3;
			}

			public void setKvaTod3(BigDecimal kvaTod3) {
				this.kvaTod3 = kvaTod3;
			}

			public BigDecimal getKvaTod4() {
				return kvaTod4;
			}

			public void setKvaTod4(BigDecimal kvaTod4) {
				this.kvaTod4 = kvaTod4;
			}

			public BigDecimal getKvaTod5() {
				return kvaTod5;
			}

			public void setKvaTod5(BigDecimal kvaTod5) {
				this.kvaTod5 = kvaTod5;
			}

			public BigDecimal getKvaTod6() {
				return kvaTod6;
			}

			public void setKvaTod6(BigDecimal kvaTod6) {
				this.kvaTod6 = kvaTod6;
			}

			public BigDecimal getKvaTod7() {
				return kvaTod7;
			}

			public void setKvaTod7(BigDecimal kvaTod7) {
				this.kvaTod7 = kvaTod7;
			}

			public BigDecimal getKvaTod8() {
				return kvaTod8;
			}

			public void setKvaTod8(BigDecimal kvaTod8) {
				this.kvaTod8 = kvaTod8;
			}

			public BigDecimal getRegReadKw() {
				return regReadKw;
			}

			public void setRegReadKw(BigDecimal regReadKw) {
				this.regReadKw = regReadKw;
			}

			/**
			 * The accessor name keeps the field's upper-case KWH, unlike regReadKw and the kwhTod
			 * accessors.
			 */
			public BigDecimal getRegReadKWH() {
				return regReadKWH;
			}

			public void setRegReadKWH(BigDecimal regReadKWH) {
				this.regReadKWH = regReadKWH;
			}

			public BigDecimal getKwhTod1() {
				return kwhTod1;
			}

			public void setKwhTod1(BigDecimal kwhTod1) {
				this.kwhTod1 = kwhTod1;
			}

			public BigDecimal getKwhTod2() {
				return kwhTod2;
			}

			public void setKwhTod2(BigDecimal kwhTod2) {
				this.kwhTod2 = kwhTod2;
			}

			public BigDecimal getKwhTod3() {
				return kwhTod3;
			}

			public void setKwhTod3(BigDecimal kwhTod3) {
				this.kwhTod3 = kwhTod3;
			}

			public BigDecimal getKwhTod4() {
				return kwhTod4;
			}

			public void setKwhTod4(BigDecimal kwhTod4) {
				this.kwhTod4 = kwhTod4;
			}

			public BigDecimal getKwhTod5() {
				return kwhTod5;
			}

			public void setKwhTod5(BigDecimal kwhTod5) {
				this.kwhTod5 = kwhTod5;
			}

			public BigDecimal getKwhTod6() {
				return kwhTod6;
			}

			public void setKwhTod6(BigDecimal kwhTod6) {
				this.kwhTod6 = kwhTod6;
			}

			public BigDecimal getKwhTod7() {
				return kwhTod7;
			}

			public void setKwhTod7(BigDecimal kwhTod7) {
				this.kwhTod7 = kwhTod7;
			}

			public BigDecimal getKwhTod8() {
				return kwhTod8;
			}

			public void setKwhTod8(BigDecimal kwhTod8) {
				this.kwhTod8 = kwhTod8;
			}

			public String getRemark() {
				return remark;
			}

			public void setRemark(String remark) {
				this.remark = remark;
			}

			public String getSDOCODE() {
				return SDOCODE;
			}

			public void setSDOCODE(String sDOCODE) {
				// The parameter sDOCODE is a different name from the field SDOCODE, so the plain
				// assignment writes the field without this.
				SDOCODE = sDOCODE;
			}

			public String getSdoName() {
				return sdoName;
			}

			public void setSdoName(String sdoName) {
				this.sdoName = sdoName;
			}

			public String getSerialNumber() {
				return serialNumber;
			}

			public void setSerialNumber(String serialNumber) {
				this.serialNumber = serialNumber;
			}

			public String getServicePointId() {
				return servicePointId;
			}

			public void setServicePointId(String servicePointId) {
				this.servicePointId = servicePointId;
			}

			public String getUploadStatus() {
				return uploadStatus;
			}

			public void setUploadStatus(String uploadStatus) {
				this.uploadStatus = uploadStatus;
			}

			public DateTime getUploadDttm() {
				return uploadDttm;
			}

			public void setUploadDttm(DateTime uploadDttm) {
				this.uploadDttm = uploadDttm;
			}

			public Date getWindowEndDate() {
				return windowEndDate;
			}

			public void setWindowEndDate(Date windowEndDate) {
				this.windowEndDate = windowEndDate;
			}

			public Date getWindowStartDate() {
				return windowStartDate;
			}

			/**
			 * The parameter name differs from the field; the stored value is whatever Date
			 * reference is passed, null included.
			 */
			public void setWindowStartDate(Date window_strt_dttm) {
				this.windowStartDate = window_strt_dttm;
			}
			
			/**
			 * Output names only the key: for an id whose toString yields ABC, the result is
			 * Entity: ABC, and every other field is left out.
			 */
			@Override
			public String toString()
			{
				// Calls id.toString() directly, so before setId has supplied a key this throws
				// NullPointerException.
				return new StringBuilder("Entity: ").append(id.toString()).toString();
			}
    
}
