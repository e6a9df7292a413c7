/*
 * Carries a detached copy of a meter header's attributes, with a getter and setter for each field.
 * newEntity turns the filled object into a CmSbmMtrHdr through the base class. The id is not a
 * field here; it is read from the base class through getAbstractId. Most fields start at non-null
 * defaults, but the three date and date-time fields start null. Most setters store their argument
 * as is.
 */
package com.norritec.cm.domain.spotBillingMachine;

public class CmSbmMtrHdr_DTO extends
		com.norritec.base.support.impl.AbstractDataTransferObject<CmSbmMtrHdr> {

	/**
	 * Strings start empty and decimals start at ZERO, so an unset field reads as empty or zero
	 * rather than null.
	 */
	private String uploadedCCBMeterReadId = "";
	private com.norritec.base.api.datatypes.DateTime sbmMeterReadDateTime = null;
	private String sbmMeterStatus = "";
	private String billedUom = "";
	private com.ibm.icu.math.BigDecimal billedUnits = com.ibm.icu.math.BigDecimal.ZERO;
	private String previousMeterReadStatus = "";
	/**
	 * The default is the instance LookupHelper returns for StatusOfSbmBillLookup with an empty
	 * code, not null.
	 */
	private com.norritec.cm.api.lookup.StatusOfSbmBillLookup statusSbmFlag = (com.norritec.cm.api.lookup.StatusOfSbmBillLookup)com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(com.norritec.cm.api.lookup.StatusOfSbmBillLookup.class, "");
	private com.norritec.base.api.datatypes.DateTime meterRemovalDttm = null;
	private com.norritec.base.api.datatypes.Date PrevReadDt = null;
	private String lastMeterReadRemark = "";
	private String lastMeterChangeMeterRemarkCode = "";
	private com.ibm.icu.math.BigDecimal totProvEstUnitsKVAH = com.ibm.icu.math.BigDecimal.ZERO;
	private com.ibm.icu.math.BigDecimal totAvgEstUnitsKVAH = com.ibm.icu.math.BigDecimal.ZERO;
	private String mtrSrlNo = "";
	private com.ibm.icu.math.BigDecimal mtrChgTotUnitsKVAH = com.ibm.icu.math.BigDecimal.ZERO;
	private com.ibm.icu.math.BigDecimal mtrChgAvgMd = com.ibm.icu.math.BigDecimal.ZERO;

	/**
	 * Must stay equal to CmSbmMtrHdr.EntityProperties.getEntityName.
	 */
	public String entityName() {
		return "cmSbmMtrHdr";
	}

	/**
	 * Cast of the id held by the base class; this class has no id field or setter of its own.
	 */
	public CmSbmMtrHdr_Id getId() {
		return (CmSbmMtrHdr_Id)getAbstractId();
	}

	public String getUploadedCCBMeterReadId() {
		return uploadedCCBMeterReadId;
	}

	public void setUploadedCCBMeterReadId(String uploadedCCBMeterReadId) {
		this.uploadedCCBMeterReadId = uploadedCCBMeterReadId;
	}

	public com.norritec.base.api.datatypes.DateTime getSbmMeterReadDateTime() {
		return sbmMeterReadDateTime;
	}

	public void setSbmMeterReadDateTime(com.norritec.base.api.datatypes.DateTime sbmMeterReadDateTime) {
		this.sbmMeterReadDateTime = sbmMeterReadDateTime;
	}

	public String getSbmMeterStatus() {
		return sbmMeterStatus;
	}

	public void setSbmMeterStatus(String sbmMeterStatus) {
		// This is one of three setters routed through modifyVarCharString. Each passes the number
		// its property carries in the metadata: 3 here and for previousMeterReadStatus, and 17 for
		// mtrSrlNo. The other string setters store the argument unchanged.
		this.sbmMeterStatus = modifyVarCharString("sbmMeterStatus", sbmMeterStatus, 3);
	}

	public String getBilledUom() {
		return billedUom;
	}

	public void setBilledUom(String billedUom) {
		this.billedUom = billedUom;
	}

	public com.ibm.icu.math.BigDecimal getBilledUnits() {
		return billedUnits;
	}

	public void setBilledUnits(com.ibm.icu.math.BigDecimal billedUnits) {
		// Plain setters accept null, so they can replace the ZERO or empty default with null.
		this.billedUnits = billedUnits;
	}

	public String getPreviousMeterReadStatus() {
		return previousMeterReadStatus;
	}

	public void setPreviousMeterReadStatus(String previousMeterReadStatus) {
		this.previousMeterReadStatus = modifyVarCharString("previousMeterReadStatus", previousMeterReadStatus, 3);
	}

	public com.norritec.cm.api.lookup.StatusOfSbmBillLookup getStatusSbmFlag() {
		return statusSbmFlag;
	}

	public void setStatusSbmFlag(com.norritec.cm.api.lookup.StatusOfSbmBillLookup statusSbmFlag) {
		this.statusSbmFlag = statusSbmFlag;
	}

	public com.norritec.base.api.datatypes.DateTime getMeterRemovalDttm() {
		return meterRemovalDttm;
	}

	public void setMeterRemovalDttm(com.norritec.base.api.datatypes.DateTime meterRemovalDttm) {
		this.meterRemovalDttm = meterRemovalDttm;
	}

	public com.norritec.base.api.datatypes.Date getPrevReadDt() {
		return PrevReadDt;
	}

	public void setPrevReadDt(com.norritec.base.api.datatypes.Date PrevReadDt) {
		this.PrevReadDt = PrevReadDt;
	}

	public String getLastMeterReadRemark() {
		return lastMeterReadRemark;
	}

	public void setLastMeterReadRemark(String lastMeterReadRemark) {
		this.lastMeterReadRemark = lastMeterReadRemark;
	}

	public String getLastMeterChangeMeterRemarkCode() {
		return lastMeterChangeMeterRemarkCode;
	}

	public void setLastMeterChangeMeterRemarkCode(String lastMeterChangeMeterRemarkCode) {
		this.lastMeterChangeMeterRemarkCode = lastMeterChangeMeterRemarkCode;
	}

	public com.ibm.icu.math.BigDecimal getTotProvEstUnitsKVAH() {
		return totProvEstUnitsKVAH;
	}

	public void setTotProvEstUnitsKVAH(com.ibm.icu.math.BigDecimal totProvEstUnitsKVAH) {
		this.totProvEstUnitsKVAH = totProvEstUnitsKVAH;
	}

	public com.ibm.icu.math.BigDecimal getTotAvgEstUnitsKVAH() {
		return totAvgEstUnitsKVAH;
	}

	public void setTotAvgEstUnitsKVAH(com.ibm.icu.math.BigDecimal totAvgEstUnitsKVAH) {
		this.totAvgEstUnitsKVAH = totAvgEstUnitsKVAH;
	}

	public String getMtrSrlNo() {
		return mtrSrlNo;
	}

	public void setMtrSrlNo(String mtrSrlNo) {
		this.mtrSrlNo = modifyVarCharString("mtrSrlNo", mtrSrlNo, 17);
	}

	public com.ibm.icu.math.BigDecimal getMtrChgTotUnitsKVAH() {
		return mtrChgTotUnitsKVAH;
	}

	public void setMtrChgTotUnitsKVAH(com.ibm.icu.math.BigDecimal mtrChgTotUnitsKVAH) {
		this.mtrChgTotUnitsKVAH = mtrChgTotUnitsKVAH;
	}

	public com.ibm.icu.math.BigDecimal getMtrChgAvgMd() {
		return mtrChgAvgMd;
	}

	public void setMtrChgAvgMd(com.ibm.icu.math.BigDecimal mtrChgAvgMd) {
		this.mtrChgAvgMd = mtrChgAvgMd;
	}

	public CmSbmMtrHdr newEntity() {
		// Casts the result of the base class's abstractNewEntity to CmSbmMtrHdr.
		return (CmSbmMtrHdr)abstractNewEntity();
	}
}
