/*
 * Holds the data of one cmCmrUpDtl record as plain fields read and written through getters and
 * setters, the same fields that CmCmrUpDtl_Gen exposes as getters and exchanges through its getDTO
 * and setDTO methods. getId gives back the key as a CmCmrUpDtl_Id, and newEntity returns whatever
 * the inherited abstractNewEntity yields, cast to CmCmrUpDtl. Text fields start as empty strings,
 * numbers as zero, and dates and timestamps as null, so only the date values of an unset object
 * read back as null. Five setters pass their text through the inherited modifyVarCharString with a
 * length; every other setter stores its argument unchanged.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * The base is bound to CmCmrUpDtl, which is why getId and newEntity only cast what the inherited
 * helpers return.
 */
public class CmCmrUpDtl_DTO extends AbstractDataTransferObject<CmCmrUpDtl>{
	/**
	 * Text defaults are empty strings, not null, so a getter on an untouched field returns ""
	 * until a setter stores something else, including null.
	 */
	private String 		 accountId				=		"";
	
	private String 		 badgeNumber			=		"";
	
	private String 		 billCycle				=		"";
	
	/**
	 * Date and DateTime fields start null, unlike the text and numeric fields, so readers must
	 * check for null before using them.
	 */
	private Date 		 binderInitDttm			=		null;
	
	private String 		 division				=		"";
	
	private String 		 cmriExtrId				=		"";
	
	/**
	 * The field name is capitalised, and setCmFlag assigns it without this; that works only
	 * because the parameter is spelled cmFlag, with a lower-case c.
	 */
	private String 		 CmFlag					=		"";
	
	private String 		 groupCd				=		"";
	
	private String 		 manufacturer			=		"";
	
	private String 		 meterReadSource		=		"";

	/**
	 * Reads BigInteger.ZERO until setMeterReadUploadStagingId stores another value.
	 */
	private BigInteger 	 meterReadUploadStagingId=		BigInteger.ZERO;
	
	private String 		 meter					=		"";
	
	private String 		 preChkID				=		"";
	
	private String 		 meterReaderRemark		=		"";
	
	private DateTime 	 readDateTime			=		null;
	
	/**
	 * Each numeric reading starts at the shared ICU BigDecimal.ZERO constant, so an unset reading
	 * reads as 0 rather than null.
	 */
	private BigDecimal 	 regReadKva				=		BigDecimal.ZERO;
	
	private BigDecimal 	 regReadKvah			=		BigDecimal.ZERO;
	
	/**
	 * kvah, kva and kwh each have eight numbered Tod fields (1 to 8) beside their regRead value;
	 * adding a slot means a field, getter and setter here plus a matching getter in
	 * CmCmrUpDtl_Gen.
	 */
	private BigDecimal 	 kvahTod1				=		BigDecimal.ZERO;

	private BigDecimal 	 kvahTod2				=		BigDecimal.ZERO;

	private BigDecimal 	 kvahTod3				=		BigDecimal.ZERO;

	private BigDecimal 	 kvahTod4				=		BigDecimal.ZERO;
	
	private BigDecimal 	 kvahTod5				=		BigDecimal.ZERO;

	private BigDecimal 	 kvahTod6				=		BigDecimal.ZERO;

	private BigDecimal 	 kvahTod7				=		BigDecimal.ZERO;

	private BigDecimal 	 kvahTod8				=		BigDecimal.ZERO;

	private BigDecimal 	 kvaTod1				=		BigDecimal.ZERO;

	private BigDecimal 	 kvaTod2				=		BigDecimal.ZERO;

	private BigDecimal 	 kvaTod3				=		BigDecimal.ZERO;

	private BigDecimal 	 kvaTod4				=		BigDecimal.ZERO;

	private BigDecimal 	 kvaTod5				=		BigDecimal.ZERO;

	private BigDecimal 	 kvaTod6				=		BigDecimal.ZERO;

	private BigDecimal 	 kvaTod7				=		BigDecimal.ZERO;

	private BigDecimal 	 kvaTod8				=		BigDecimal.ZERO;

	private BigDecimal 	 regReadKw				=		BigDecimal.ZERO;

	private BigDecimal 	 regReadKWH				=		BigDecimal.ZERO;

	private BigDecimal 	 kwhTod1				=		BigDecimal.ZERO;

	private BigDecimal 	 kwhTod2				=		BigDecimal.ZERO;

	private BigDecimal 	 kwhTod3				=		BigDecimal.ZERO;

	private BigDecimal 	 kwhTod4				=		BigDecimal.ZERO;

	private BigDecimal 	 kwhTod5				=		BigDecimal.ZERO;

	private BigDecimal 	 kwhTod6				=		BigDecimal.ZERO;

	private BigDecimal 	 kwhTod7				=		BigDecimal.ZERO;

	private BigDecimal 	 kwhTod8				=		BigDecimal.ZERO;
	
	private String 		 remark					=		"";

	/**
	 * The upper-case name is kept exactly in setSDOCODE and in the field-name string it passes to
	 * modifyVarCharString.
	 */
	private String 		 SDOCODE				=		"";
	
	private String 		 sdoName				=		"";
	
	private String 		 serialNumber			=		"";
	
	private String 		 servicePointId			=		"";
	
	private String 		 uploadStatus			=		"";
	
	private DateTime 	 uploadDttm				=		null;
	
	private Date 		 windowEndDate			=		null;
	
	private Date 		 windowStartDate		=		null;
	
	/**
	 * Returns the same string as CmCmrUpDtl_Id.getEntityName; keep the two equal when changing
	 * either.
	 */
	public String entityName(){
		return ("cmCmrUpDtl");
	}

	/**
	 * Casts the base's stored id, so an id of another type throws ClassCastException here; a null
	 * id comes back as null.
	 */
	public CmCmrUpDtl_Id getId() {
		return (CmCmrUpDtl_Id) getAbstractId();
	}

	public String getAccountId() {
		return accountId;
	}

	/**
	 * Like most setters here, stores the argument as given, so null replaces the "" default and
	 * the getter then returns it.
	 */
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
		CmFlag = cmFlag;
	}

	public String getGroupCd() {
		return groupCd;
	}

	/**
	 * Stores what the inherited modifyVarCharString returns for the field name and the length 254,
	 * not the raw argument; setRemark, setSDOCODE and setSdoName do the same with 254, and
	 * setSerialNumber with 16.
	 */
	public void setGroupCd(String groupCd) {
		this.groupCd = modifyVarCharString("groupCd", groupCd,
				254);
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getMeterReadSource() {
		return meterReadSource;
	}

	public void setMeterReadSource(String meterReadSource) {
		this.meterReadSource = meterReadSource;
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
		this.remark = modifyVarCharString("remark", remark,
				254);
	}

	public String getSDOCODE() {
		return SDOCODE;
	}

	public void setSDOCODE(String sDOCODE) {
		this.SDOCODE = modifyVarCharString("SDOCODE", sDOCODE,
				254);
	}

	public String getSdoName() {
		return sdoName;
	}

	public void setSdoName(String sdoName) {
		this.sdoName = modifyVarCharString("sdoName", sdoName,
				254);
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	/**
	 * Uses a length of 16, the only one of the five modifyVarCharString setters not given 254.
	 */
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = modifyVarCharString("serialNumber", serialNumber,
				16);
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
	 * Neither this setter nor setWindowEndDate compares the two dates, so a start date after the
	 * end date is stored as given.
	 */
	public void setWindowStartDate(Date windowStartDate) {
		this.windowStartDate = windowStartDate;
	}
	
	/**
	 * Returns the inherited abstractNewEntity result cast to CmCmrUpDtl; a result of any other
	 * type makes the cast throw ClassCastException.
	 */
	public CmCmrUpDtl newEntity()
	   {
	     return (CmCmrUpDtl)this.abstractNewEntity();
	   }

}
