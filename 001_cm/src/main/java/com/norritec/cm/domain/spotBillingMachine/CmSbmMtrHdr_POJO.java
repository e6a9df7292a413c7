/*
 * Plain data holder with the same attributes as the persistent meter header: a composite key
 * object, reading dates and times, status strings, billed units and unit totals, plus a raw set of
 * detail records. Every setter stores its value without any check or conversion, and every getter
 * returns the stored field. The status flag is held as a general lookup object, and the number
 * fields use ICU BigDecimal, not java.math. toString depends on the key, so the key must be set
 * before the object is printed.
 */
package com.norritec.cm.domain.spotBillingMachine;

public class CmSbmMtrHdr_POJO {

	/**
	 * Composite key, made of the parent bill key, the badge number and the read id.
	 */
	private com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr_POJO_Id id;

	private String uploadedCCBMeterReadId;

	/**
	 * Date and time of the meter read, as the framework DateTime type.
	 */
	private com.norritec.base.api.datatypes.DateTime sbmMeterReadDateTime;

	private String sbmMeterStatus;

	private String billedUom;

	/**
	 * ICU BigDecimal, like the other number fields in this class.
	 */
	private com.ibm.icu.math.BigDecimal billedUnits;

	private String previousMeterReadStatus;

	/**
	 * Held as a general lookup object, while the persistent entity holds the specific status
	 * lookup type.
	 */
	private com.norritec.base.support.api.HibernatePOJOLookup statusSbmFlag;

	/**
	 * Removal timestamp, as the framework DateTime type.
	 */
	private com.norritec.base.api.datatypes.DateTime meterRemovalDttm;

	/**
	 * The field name starts with a capital letter, and the getter and setter use the same
	 * spelling.
	 */
	private com.norritec.base.api.datatypes.Date PrevReadDt;

	private String lastMeterReadRemark;

	private String lastMeterChangeMeterRemarkCode;

	private com.ibm.icu.math.BigDecimal totProvEstUnitsKVAH;

	private com.ibm.icu.math.BigDecimal totAvgEstUnitsKVAH;

	private String mtrSrlNo;

	private com.ibm.icu.math.BigDecimal mtrChgTotUnitsKVAH;

	private com.ibm.icu.math.BigDecimal mtrChgAvgMd;

	/**
	 * Untyped set that starts empty, so the getter does not return null unless the setter is given
	 * null.
	 */
	private java.util.Set cmSbmMtrDtls = new java.util.HashSet();

	public com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr_POJO_Id getId() {
		return id;
	}

	public void setId(com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr_POJO_Id newId) {
		this.id = newId;
	}

	public String getUploadedCCBMeterReadId() {
		return uploadedCCBMeterReadId;
	}

	public void setUploadedCCBMeterReadId(String value) {
		this.uploadedCCBMeterReadId = value;
	}

	public com.norritec.base.api.datatypes.DateTime getSbmMeterReadDateTime() {
		return sbmMeterReadDateTime;
	}

	public void setSbmMeterReadDateTime(com.norritec.base.api.datatypes.DateTime value) {
		this.sbmMeterReadDateTime = value;
	}

	public String getSbmMeterStatus() {
		return sbmMeterStatus;
	}

	public void setSbmMeterStatus(String value) {
		this.sbmMeterStatus = value;
	}

	public String getBilledUom() {
		return billedUom;
	}

	public void setBilledUom(String value) {
		this.billedUom = value;
	}

	public com.ibm.icu.math.BigDecimal getBilledUnits() {
		return billedUnits;
	}

	public void setBilledUnits(com.ibm.icu.math.BigDecimal value) {
		this.billedUnits = value;
	}

	public String getPreviousMeterReadStatus() {
		return previousMeterReadStatus;
	}

	public void setPreviousMeterReadStatus(String value) {
		this.previousMeterReadStatus = value;
	}

	public com.norritec.base.support.api.HibernatePOJOLookup getStatusSbmFlag() {
		return statusSbmFlag;
	}

	public void setStatusSbmFlag(com.norritec.base.support.api.HibernatePOJOLookup value) {
		this.statusSbmFlag = value;
	}

	public com.norritec.base.api.datatypes.DateTime getMeterRemovalDttm() {
		return meterRemovalDttm;
	}

	public void setMeterRemovalDttm(com.norritec.base.api.datatypes.DateTime value) {
		this.meterRemovalDttm = value;
	}

	public com.norritec.base.api.datatypes.Date getPrevReadDt() {
		return PrevReadDt;
	}

	public void setPrevReadDt(com.norritec.base.api.datatypes.Date value) {
		this.PrevReadDt = value;
	}

	public String getLastMeterReadRemark() {
		return lastMeterReadRemark;
	}

	public void setLastMeterReadRemark(String value) {
		this.lastMeterReadRemark = value;
	}

	public String getLastMeterChangeMeterRemarkCode() {
		return lastMeterChangeMeterRemarkCode;
	}

	public void setLastMeterChangeMeterRemarkCode(String value) {
		this.lastMeterChangeMeterRemarkCode = value;
	}

	public com.ibm.icu.math.BigDecimal getTotProvEstUnitsKVAH() {
		return totProvEstUnitsKVAH;
	}

	public void setTotProvEstUnitsKVAH(com.ibm.icu.math.BigDecimal value) {
		this.totProvEstUnitsKVAH = value;
	}

	public com.ibm.icu.math.BigDecimal getTotAvgEstUnitsKVAH() {
		return totAvgEstUnitsKVAH;
	}

	public void setTotAvgEstUnitsKVAH(com.ibm.icu.math.BigDecimal value) {
		this.totAvgEstUnitsKVAH = value;
	}

	public String getMtrSrlNo() {
		return mtrSrlNo;
	}

	public void setMtrSrlNo(String value) {
		this.mtrSrlNo = value;
	}

	public com.ibm.icu.math.BigDecimal getMtrChgTotUnitsKVAH() {
		return mtrChgTotUnitsKVAH;
	}

	public void setMtrChgTotUnitsKVAH(com.ibm.icu.math.BigDecimal value) {
		this.mtrChgTotUnitsKVAH = value;
	}

	public com.ibm.icu.math.BigDecimal getMtrChgAvgMd() {
		return mtrChgAvgMd;
	}

	public void setMtrChgAvgMd(com.ibm.icu.math.BigDecimal value) {
		this.mtrChgAvgMd = value;
	}

	public java.util.Set getCmSbmMtrDtls() {
		return cmSbmMtrDtls;
	}

	/**
	 * Replaces the reference; the set passed in is not copied.
	 */
	public void setCmSbmMtrDtls(java.util.Set newSet) {
		cmSbmMtrDtls = newSet;
	}

	/**
	 * Reads id.toString() directly, so a null key throws NullPointerException.
	 */
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Entity: ");
		builder.append(id.toString());
		return builder.toString();
	}
}
