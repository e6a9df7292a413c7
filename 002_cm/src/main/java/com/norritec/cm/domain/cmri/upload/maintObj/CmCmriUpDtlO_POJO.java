/*
 * Holds one detail record of the upload entity as a plain in-memory snapshot: a key object plus
 * meter, reader, location, billing, status and reading values. Each getter returns its field and
 * each setter assigns the passed value unchanged, with no validation, trimming, copying or
 * conversion, so any format or range rule must be applied by the code that fills or reads the
 * object. Numeric readings use the ICU BigDecimal type imported above, not java.math.BigDecimal,
 * while the staging id uses java.math.BigInteger. Beyond field access, the only behaviour is
 * toString, which depends on the key being set first.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;

import java.math.BigInteger;

/**
 * Snapshot POJO Class for Business Entity: CmCMRIUpDtl
 * <P>
 * Entity maintained as part of CMRI Upload solution
 *
 * @see com.norritec.cm.domain.cmri.upload.maintObj.CmCmriUpDtlO_POJO_Id
 */
public class CmCmriUpDtlO_POJO {

	/**
	 * Key of the record, wrapped in CmCmriUpDtlO_POJO_Id; it stays null until setId is called, and
	 * toString reads it without a null check.
	 */
	private CmCmriUpDtlO_POJO_Id id;
	/**
	 * The identifier and descriptive fields that follow are free text; nothing here assigns
	 * defaults, so an unset value reads back as null rather than an empty string.
	 */
	private String accountId;
	private String addRemark;
	private String agentId;
	private String agentName;
	private String badgeNumber;
	private String billCycle;
	private String billMonth;
	private String cmriMacId;
	private String devId;
	private String errorCode;
	private String excpMsg;
	private String groupCd;
	private String imageId;
	private String imeiNo;
	/**
	 * Latitude and longitude are stored as text, so no numeric parsing or range check happens
	 * here; a caller that needs numbers must parse them and handle malformed text itself.
	 */
	private String latitude;
	private String longitude;
	private String meterLocation;
	private String meterMake;
	private String meterType;	
	private String meterReadId;
	private String meterReadSource;
	/**
	 * Only the staging id is a java.math.BigInteger; combining it with the ICU decimal readings
	 * below needs an explicit conversion by the caller.
	 */
	private BigInteger meterReadUploadStagingId;
	private String mtrsrlno;
	private String meterConfigurationId;
	private String meter;
	private String opticalCableAvailability;
	private String opticalPortWorking;
	private String preChkID;
	private String meterReaderRemark;
	/**
	 * Read time and upload time are separate values of the platform DateTime type; setting one
	 * does not change the other, and neither is checked against the other.
	 */
	private DateTime readDateTime;
	/**
	 * Reading fields are com.ibm.icu.math.BigDecimal, taken from the import, so a caller holding a
	 * java.math.BigDecimal must convert it before any of these setters will accept it.
	 */
	private BigDecimal regReadKva;
	private BigDecimal regReadKvah;
	/**
	 * kvahTod1 to kvahTod8 are eight numbered slots kept as separate fields rather than an array,
	 * so code that walks them must name each getter, and adding a slot means a new field plus its
	 * getter and setter; the kvaTod and kwhTod groups below use the same layout.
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
	/**
	 * regReadKw and regReadKWH sit apart from their numbered groups, so a reader of the kwhTod
	 * slots must fetch these two through their own getters.
	 */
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
	/**
	 * remark, meterReaderRemark and addRemark are three independent text fields; writing one
	 * leaves the others untouched.
	 */
	private String remark;
	private String sdoID;
	private String serialNumber;
	private String servicePointId;
	/**
	 * uploadStatus is an unchecked string, so any status value a caller sets is stored exactly as
	 * given.
	 */
	private String uploadStatus;
	private DateTime uploadDttm;

	public CmCmriUpDtlO_POJO_Id getId() {
		return id;
	}

	/**
	 * Replaces the key reference outright; null is accepted here, but a null key makes toString
	 * fail later.
	 */
	public void setId(CmCmriUpDtlO_POJO_Id newId) {
		this.id = newId;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String value) {
		this.accountId = value;
	}

	public String getAddRemark() {
		return addRemark;
	}

	public void setAddRemark(String value) {
		this.addRemark = value;
	}

	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String value) {
		this.agentId = value;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String value) {
		this.agentName = value;
	}

	public String getBadgeNumber() {
		return badgeNumber;
	}

	public void setBadgeNumber(String value) {
		this.badgeNumber = value;
	}

	public String getBillCycle() {
		return billCycle;
	}

	public void setBillCycle(String value) {
		this.billCycle = value;
	}

	public String getBillMonth() {
		return billMonth;
	}

	public void setBillMonth(String value) {
		this.billMonth = value;
	}

	public String getCmriMacId() {
		return cmriMacId;
	}

	public void setCmriMacId(String value) {
		this.cmriMacId = value;
	}

	public String getDevId() {
		return devId;
	}

	public void setDevId(String value) {
		this.devId = value;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String value) {
		this.errorCode = value;
	}

	public String getExcpMsg() {
		return excpMsg;
	}

	public void setExcpMsg(String value) {
		this.excpMsg = value;
	}

	public String getGroupCd() {
		return groupCd;
	}

	public void setGroupCd(String value) {
		this.groupCd = value;
	}

	
	public String getImageId() {
		return imageId;
	}

	/**
	 * This setter names its parameter after the field, so the this. prefix is what makes the
	 * assignment reach the field instead of reassigning the parameter.
	 */
	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public String getImeiNo() {
		return imeiNo;
	}

	public void setImeiNo(String value) {
		this.imeiNo = value;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String value) {
		this.latitude = value;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String value) {
		this.longitude = value;
	}

	public String getMeterLocation() {
		return meterLocation;
	}

	public void setMeterLocation(String value) {
		this.meterLocation = value;
	}

	public String getMeterMake() {
		return meterMake;
	}

	public void setMeterMake(String value) {
		this.meterMake = value;
	}

	public String getMeterType() {
		return meterType;
	}

	public void setMeterType(String value) {
		this.meterType = value;
	}
	
	public String getMeterReadId() {
		return meterReadId;
	}

	public void setMeterReadId(String value) {
		this.meterReadId = value;
	}

	public String getMeterReadSource() {
		return meterReadSource;
	}

	public void setMeterReadSource(String value) {
		this.meterReadSource = value;
	}

	public BigInteger getMeterReadUploadStagingId() {
		return meterReadUploadStagingId;
	}

	/**
	 * Stores the BigInteger reference as passed, with no sign or size check, so a negative or very
	 * large value is kept unchanged.
	 */
	public void setMeterReadUploadStagingId(BigInteger value) {
		this.meterReadUploadStagingId = value;
	}

	public String getMtrsrlno() {
		return mtrsrlno;
	}

	public void setMtrsrlno(String value) {
		this.mtrsrlno = value;
	}

	public String getMeterConfigurationId() {
		return meterConfigurationId;
	}

	public void setMeterConfigurationId(String value) {
		this.meterConfigurationId = value;
	}

	public String getMeter() {
		return meter;
	}

	public void setMeter(String value) {
		this.meter = value;
	}

	public String getOpticalCableAvailability() {
		return opticalCableAvailability;
	}

	public void setOpticalCableAvailability(String value) {
		this.opticalCableAvailability = value;
	}

	public String getOpticalPortWorking() {
		return opticalPortWorking;
	}

	public void setOpticalPortWorking(String value) {
		this.opticalPortWorking = value;
	}

	public String getPreChkID() {
		return preChkID;
	}

	public void setPreChkID(String value) {
		this.preChkID = value;
	}

	public String getMeterReaderRemark() {
		return meterReaderRemark;
	}

	public void setMeterReaderRemark(String value) {
		this.meterReaderRemark = value;
	}

	/**
	 * Returns the stored DateTime reference, not a copy, so a caller gets the same object that was
	 * set.
	 */
	public DateTime getReadDateTime() {
		return readDateTime;
	}

	public void setReadDateTime(DateTime value) {
		this.readDateTime = value;
	}

	public BigDecimal getRegReadKva() {
		return regReadKva;
	}

	public void setRegReadKva(BigDecimal value) {
		this.regReadKva = value;
	}

	public BigDecimal getRegReadKvah() {
		return regReadKvah;
	}

	public void setRegReadKvah(BigDecimal value) {
		this.regReadKvah = value;
	}

	public BigDecimal getKvahTod1() {
		return kvahTod1;
	}

	public void setKvahTod1(BigDecimal value) {
		this.kvahTod1 = value;
	}

	public BigDecimal getKvahTod2() {
		return kvahTod2;
	}

	public void setKvahTod2(BigDecimal value) {
		this.kvahTod2 = value;
	}

	public BigDecimal getKvahTod3() {
		return kvahTod3;
	}

	public void setKvahTod3(BigDecimal value) {
		this.kvahTod3 = value;
	}

	public BigDecimal getKvahTod4() {
		return kvahTod4;
	}

	public void setKvahTod4(BigDecimal value) {
		this.kvahTod4 = value;
	}

	public BigDecimal getKvahTod5() {
		return kvahTod5;
	}

	public void setKvahTod5(BigDecimal value) {
		this.kvahTod5 = value;
	}

	public BigDecimal getKvahTod6() {
		return kvahTod6;
	}

	public void setKvahTod6(BigDecimal value) {
		this.kvahTod6 = value;
	}

	public BigDecimal getKvahTod7() {
		return kvahTod7;
	}

	public void setKvahTod7(BigDecimal value) {
		this.kvahTod7 = value;
	}

	public BigDecimal getKvahTod8() {
		return kvahTod8;
	}

	public void setKvahTod8(BigDecimal value) {
		this.kvahTod8 = value;
	}

	public BigDecimal getKvaTod1() {
		return kvaTod1;
	}

	public void setKvaTod1(BigDecimal value) {
		this.kvaTod1 = value;
	}

	public BigDecimal getKvaTod2() {
		return kvaTod2;
	}

	public void setKvaTod2(BigDecimal value) {
		this.kvaTod2 = value;
	}

	public BigDecimal getKvaTod3() {
		return kvaTod3;
	}

	public void setKvaTod3(BigDecimal value) {
		this.kvaTod3 = value;
	}

	public BigDecimal getKvaTod4() {
		return kvaTod4;
	}

	public void setKvaTod4(BigDecimal value) {
		this.kvaTod4 = value;
	}

	public BigDecimal getKvaTod5() {
		return kvaTod5;
	}

	public void setKvaTod5(BigDecimal value) {
		this.kvaTod5 = value;
	}

	public BigDecimal getKvaTod6() {
		return kvaTod6;
	}

	public void setKvaTod6(BigDecimal value) {
		this.kvaTod6 = value;
	}

	public BigDecimal getKvaTod7() {
		return kvaTod7;
	}

	public void setKvaTod7(BigDecimal value) {
		this.kvaTod7 = value;
	}

	public BigDecimal getKvaTod8() {
		return kvaTod8;
	}

	public void setKvaTod8(BigDecimal value) {
		this.kvaTod8 = value;
	}

	public BigDecimal getRegReadKw() {
		return regReadKw;
	}

	public void setRegReadKw(BigDecimal value) {
		this.regReadKw = value;
	}

	public BigDecimal getRegReadKWH() {
		return regReadKWH;
	}

	public void setRegReadKWH(BigDecimal value) {
		this.regReadKWH = value;
	}

	public BigDecimal getKwhTod1() {
		return kwhTod1;
	}

	public void setKwhTod1(BigDecimal value) {
		this.kwhTod1 = value;
	}

	public BigDecimal getKwhTod2() {
		return kwhTod2;
	}

	public void setKwhTod2(BigDecimal value) {
		this.kwhTod2 = value;
	}

	public BigDecimal getKwhTod3() {
		return kwhTod3;
	}

	public void setKwhTod3(BigDecimal value) {
		this.kwhTod3 = value;
	}

	public BigDecimal getKwhTod4() {
		return kwhTod4;
	}

	public void setKwhTod4(BigDecimal value) {
		this.kwhTod4 = value;
	}

	public BigDecimal getKwhTod5() {
		return kwhTod5;
	}

	public void setKwhTod5(BigDecimal value) {
		this.kwhTod5 = value;
	}

	public BigDecimal getKwhTod6() {
		return kwhTod6;
	}

	public void setKwhTod6(BigDecimal value) {
		this.kwhTod6 = value;
	}

	public BigDecimal getKwhTod7() {
		return kwhTod7;
	}

	public void setKwhTod7(BigDecimal value) {
		this.kwhTod7 = value;
	}

	public BigDecimal getKwhTod8() {
		return kwhTod8;
	}

	public void setKwhTod8(BigDecimal value) {
		this.kwhTod8 = value;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String value) {
		this.remark = value;
	}

	public String getSdoID() {
		return sdoID;
	}

	public void setSdoID(String value) {
		this.sdoID = value;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String value) {
		this.serialNumber = value;
	}

	public String getServicePointId() {
		return servicePointId;
	}

	public void setServicePointId(String value) {
		this.servicePointId = value;
	}

	public String getUploadStatus() {
		return uploadStatus;
	}

	public void setUploadStatus(String value) {
		this.uploadStatus = value;
	}

	public DateTime getUploadDttm() {
		return uploadDttm;
	}

	public void setUploadDttm(DateTime value) {
		this.uploadDttm = value;
	}

	/**
	 * Gives a label built only from the key, so two snapshots with equal keys print the same text
	 * even when every reading differs.
	 */
	@Override
	public String toString() {
		// The result is the text "Entity: " followed by whatever the key's own toString returns;
		// if id was never set, id.toString() throws NullPointerException, so setId must be called
		// before logging or printing this object.
		return new StringBuilder("Entity: ").append(this.id.toString()).toString();
	}

}
