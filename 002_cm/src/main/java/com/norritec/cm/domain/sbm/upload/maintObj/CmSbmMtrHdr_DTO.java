package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.StatusSbmFlgLookup;

/**
 * Field values for one CmSbmMtrHdr. The key is held by the base class as its id, not in a field of
 * this class.
 */
public class CmSbmMtrHdr_DTO extends AbstractDataTransferObject<CmSbmMtrHdr> {

  /**
   * Must match CmSbmMtrHdr.EntityProperties.getEntityName.
   */
  public String entityName() {
    return "cmSbmMtrHdr";
  }

  /**
   * Billed Unit
   */

  private com.ibm.icu.math.BigDecimal billedUnits;

  /**
   * Billed Unit of Measure
   */

  private String billedUom;

  /**
   * CCB Estimated Unit KVAH
   */

  private com.ibm.icu.math.BigDecimal ccbEstunitsKvah;

  /**
   * CCB Estimated Unit KWH
   */

  private com.ibm.icu.math.BigDecimal ccbEstunitsKwh;

  /**
   * Ccb MR Id
   */

  private String ccbMrID;

  /**
   * Current MR Remark
   */

  private String currMrRemark;

  /**
   * Final KVA
   */

  private com.ibm.icu.math.BigDecimal finalKva;

  /**
   * Final KVAH
   */

  private com.ibm.icu.math.BigDecimal finalKvah;

  /**
   * Final KW
   */

  private com.ibm.icu.math.BigDecimal finalKw;

  /**
   * Final KWH
   */

  private com.ibm.icu.math.BigDecimal finalKwh;

  /**
   * Final MR Id
   */

  private java.math.BigInteger finalMrid;

  /**
   * Final Read Date
   */

  private com.norritec.base.api.datatypes.Date finalRddt;

  /**
   * Final Reading Remark
   */

  private String finalRdrmrk;

  /**
   * Final Read Type
   */

  private java.math.BigInteger finalRdType;

  /**
   * Last MTR CHG MR REMARK
   */

  private String LASTMTRCHGMRREMARK;

  /**
   * Last OK Avg Read Date
   */

  private com.norritec.base.api.datatypes.Date lastokAvgRddt;

  /**
   * Last OK Avg Read KVAH
   */

  private com.ibm.icu.math.BigDecimal lastOkAvgRdKvah;

  /**
   * Last OK Avg Read KWH
   */

  private com.ibm.icu.math.BigDecimal lastOkAvgRdKwh;

  /**
   * Last OK Avg Read Type
   */

  private java.math.BigInteger lastOkAvgRdType;

  /**
   * Meter Change Flag
   */

  private String mtrchgflg;

  /**
   * Meter Change Total Unit KVAH
   */

  private com.ibm.icu.math.BigDecimal mtrchgTotunitsKvah;

  /**
   * Meter Serial Number
   */

  private String mtrsrlno;

  /**
   * Meter Change Date
   */

  private com.norritec.base.api.datatypes.Date mtrChgDate;

  /**
   * MTR Change IR KVAH
   */

  private com.ibm.icu.math.BigDecimal mtrChgIrKvah;

  /**
   * Meter Change IR KWH
   */

  private com.ibm.icu.math.BigDecimal mtrChngIrKwh;

  /**
   * Meter Configuration Id
   */

  private String meterConfigurationId;

  /**
   * Meter Read Datetime
   */

  private com.norritec.base.api.datatypes.DateTime mtrReadDttm;

  /**
   * Meter Type
   */

  private String mtrType;

  /**
   * Old MTR Status
   */

  private String oldmtrStatus;

  /**
   * Previous MTR Status
   */

  private String prevmtrStatus;

  /**
   * Previous MR Remark
   */

  private String prevMrRemark;

  /**
   * Previous Read Date
   */

  private com.norritec.base.api.datatypes.Date prevReadDate;

  /**
   * SBM MTR Status
   */

  private String sbmmtrStatus;

  private StatusSbmFlgLookup statusSbmFlg;

  /**
   * A fresh DTO has null only in the four Date fields and mtrReadDttm. Decimals and integers start
   * at ZERO and strings start empty, but any setter can still store null.
   */
  public CmSbmMtrHdr_DTO() {
    billedUnits = com.ibm.icu.math.BigDecimal.ZERO;
    billedUom = "";
    ccbEstunitsKvah = com.ibm.icu.math.BigDecimal.ZERO;
    ccbEstunitsKwh = com.ibm.icu.math.BigDecimal.ZERO;
    ccbMrID = "";
    currMrRemark = "";
    finalKva = com.ibm.icu.math.BigDecimal.ZERO;
    finalKvah = com.ibm.icu.math.BigDecimal.ZERO;
    finalKw = com.ibm.icu.math.BigDecimal.ZERO;
    finalKwh = com.ibm.icu.math.BigDecimal.ZERO;
    finalMrid = java.math.BigInteger.ZERO;
    finalRddt = null;
    finalRdrmrk = "";
    finalRdType = java.math.BigInteger.ZERO;
    LASTMTRCHGMRREMARK = "";
    lastokAvgRddt = null;
    lastOkAvgRdKvah = com.ibm.icu.math.BigDecimal.ZERO;
    lastOkAvgRdKwh = com.ibm.icu.math.BigDecimal.ZERO;
    lastOkAvgRdType = java.math.BigInteger.ZERO;
    mtrchgflg = "";
    mtrchgTotunitsKvah = com.ibm.icu.math.BigDecimal.ZERO;
    mtrsrlno = "";
    mtrChgDate = null;
    mtrChgIrKvah = com.ibm.icu.math.BigDecimal.ZERO;
    mtrChngIrKwh = com.ibm.icu.math.BigDecimal.ZERO;
    meterConfigurationId = "";
    mtrReadDttm = null;
    mtrType = "";
    oldmtrStatus = "";
    prevmtrStatus = "";
    prevMrRemark = "";
    prevReadDate = null;
    sbmmtrStatus = "";
    // The lookup default comes from LookupHelper rather than being null, so getStatusSbmFlg
    // returns an instance on a fresh DTO.
    statusSbmFlg = (StatusSbmFlgLookup) com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(StatusSbmFlgLookup.class, "");
  }

  @Override
  public CmSbmMtrHdr_Id getId() {
    // The id is stored by the base class and cast here to this entity's composite id type.
    return (CmSbmMtrHdr_Id) getAbstractId();
  }

  /**
   * Billed Unit
   */

  public com.ibm.icu.math.BigDecimal getBilledUnits() {
    return billedUnits;
  }

  /**
   * Billed Unit
   */

  public void setBilledUnits(com.ibm.icu.math.BigDecimal value) {
    // Stores the value as given, so passing null replaces the ZERO default with null. The same
    // holds for every setter here that does not call modifyVarCharString.
    this.billedUnits = value;
  }

  /**
   * Billed Unit of Measure
   */

  public String getBilledUom() {
    return billedUom;
  }

  /**
   * Billed Unit of Measure
   */

  public void setBilledUom(String value) {
    this.billedUom = value;
  }

  /**
   * CCB Estimated Unit KVAH
   */

  public com.ibm.icu.math.BigDecimal getCcbEstunitsKvah() {
    return ccbEstunitsKvah;
  }

  /**
   * CCB Estimated Unit KVAH
   */

  public void setCcbEstunitsKvah(com.ibm.icu.math.BigDecimal value) {
    this.ccbEstunitsKvah = value;
  }

  /**
   * CCB Estimated Unit KWH
   */

  public com.ibm.icu.math.BigDecimal getCcbEstunitsKwh() {
    return ccbEstunitsKwh;
  }

  /**
   * CCB Estimated Unit KWH
   */

  public void setCcbEstunitsKwh(com.ibm.icu.math.BigDecimal value) {
    this.ccbEstunitsKwh = value;
  }

  /**
   * Ccb MR Id
   */

  public String getCcbMrID() {
    return ccbMrID;
  }

  /**
   * Ccb MR Id
   */

  public void setCcbMrID(String value) {
    this.ccbMrID = value;
  }

  /**
   * Current MR Remark
   */

  public String getCurrMrRemark() {
    return currMrRemark;
  }

  /**
   * Current MR Remark
   */

  public void setCurrMrRemark(String value) {
    this.currMrRemark = value;
  }

  /**
   * Final KVA
   */

  public com.ibm.icu.math.BigDecimal getFinalKva() {
    return finalKva;
  }

  /**
   * Final KVA
   */

  public void setFinalKva(com.ibm.icu.math.BigDecimal value) {
    this.finalKva = value;
  }

  /**
   * Final KVAH
   */

  public com.ibm.icu.math.BigDecimal getFinalKvah() {
    return finalKvah;
  }

  /**
   * Final KVAH
   */

  public void setFinalKvah(com.ibm.icu.math.BigDecimal value) {
    this.finalKvah = value;
  }

  /**
   * Final KW
   */

  public com.ibm.icu.math.BigDecimal getFinalKw() {
    return finalKw;
  }

  /**
   * Final KW
   */

  public void setFinalKw(com.ibm.icu.math.BigDecimal value) {
    this.finalKw = value;
  }

  /**
   * Final KWH
   */

  public com.ibm.icu.math.BigDecimal getFinalKwh() {
    return finalKwh;
  }

  /**
   * Final KWH
   */

  public void setFinalKwh(com.ibm.icu.math.BigDecimal value) {
    this.finalKwh = value;
  }

  /**
   * Final MR Id
   */

  public java.math.BigInteger getFinalMrid() {
    return finalMrid;
  }

  /**
   * Final MR Id
   */

  public void setFinalMrid(java.math.BigInteger value) {
    this.finalMrid = value;
  }

  /**
   * Final Read Date
   */

  public com.norritec.base.api.datatypes.Date getFinalRddt() {
    return finalRddt;
  }

  /**
   * Final Read Date
   */

  public void setFinalRddt(com.norritec.base.api.datatypes.Date value) {
    this.finalRddt = value;
  }

  /**
   * Final Reading Remark
   */

  public String getFinalRdrmrk() {
    return finalRdrmrk;
  }

  /**
   * Final Reading Remark
   */

  public void setFinalRdrmrk(String value) {
    // The 3 must match the finalRdrmrk column length in CmSbmMtrHdr.EntityProperties; change both
    // together.
    this.finalRdrmrk = modifyVarCharString("finalRdrmrk", value, 3);
  }

  /**
   * Final Read Type
   */

  public java.math.BigInteger getFinalRdType() {
    return finalRdType;
  }

  /**
   * Final Read Type
   */

  public void setFinalRdType(java.math.BigInteger value) {
    this.finalRdType = value;
  }

  /**
   * Last MTR CHG MR REMARK
   */

  public String getLASTMTRCHGMRREMARK() {
    return LASTMTRCHGMRREMARK;
  }

  /**
   * Last MTR CHG MR REMARK
   */

  public void setLASTMTRCHGMRREMARK(String value) {
    this.LASTMTRCHGMRREMARK = value;
  }

  /**
   * Last OK Avg Read Date
   */

  public com.norritec.base.api.datatypes.Date getLastokAvgRddt() {
    return lastokAvgRddt;
  }

  /**
   * Last OK Avg Read Date
   */

  public void setLastokAvgRddt(com.norritec.base.api.datatypes.Date value) {
    this.lastokAvgRddt = value;
  }

  /**
   * Last OK Avg Read KVAH
   */

  public com.ibm.icu.math.BigDecimal getLastOkAvgRdKvah() {
    return lastOkAvgRdKvah;
  }

  /**
   * Last OK Avg Read KVAH
   */

  public void setLastOkAvgRdKvah(com.ibm.icu.math.BigDecimal value) {
    this.lastOkAvgRdKvah = value;
  }

  /**
   * Last OK Avg Read KWH
   */

  public com.ibm.icu.math.BigDecimal getLastOkAvgRdKwh() {
    return lastOkAvgRdKwh;
  }

  /**
   * Last OK Avg Read KWH
   */

  public void setLastOkAvgRdKwh(com.ibm.icu.math.BigDecimal value) {
    this.lastOkAvgRdKwh = value;
  }

  /**
   * Last OK Avg Read Type
   */

  public java.math.BigInteger getLastOkAvgRdType() {
    return lastOkAvgRdType;
  }

  /**
   * Last OK Avg Read Type
   */

  public void setLastOkAvgRdType(java.math.BigInteger value) {
    this.lastOkAvgRdType = value;
  }

  /**
   * Meter Change Flag
   */

  public String getMtrchgflg() {
    return mtrchgflg;
  }

  /**
   * Meter Change Flag
   */

  public void setMtrchgflg(String value) {
    this.mtrchgflg = value;
  }

  /**
   * Meter Change Total Unit KVAH
   */

  public com.ibm.icu.math.BigDecimal getMtrchgTotunitsKvah() {
    return mtrchgTotunitsKvah;
  }

  /**
   * Meter Change Total Unit KVAH
   */

  public void setMtrchgTotunitsKvah(com.ibm.icu.math.BigDecimal value) {
    this.mtrchgTotunitsKvah = value;
  }

  /**
   * Meter Serial Number
   */

  public String getMtrsrlno() {
    return mtrsrlno;
  }

  /**
   * Meter Serial Number
   */

  public void setMtrsrlno(String value) {
    // The 17 must match the mtrsrlno column length in CmSbmMtrHdr.EntityProperties.
    this.mtrsrlno = modifyVarCharString("mtrsrlno", value, 17);
  }

  /**
   * Meter Change Date
   */

  public com.norritec.base.api.datatypes.Date getMtrChgDate() {
    return mtrChgDate;
  }

  /**
   * Meter Change Date
   */

  public void setMtrChgDate(com.norritec.base.api.datatypes.Date value) {
    this.mtrChgDate = value;
  }

  /**
   * MTR Change IR KVAH
   */

  public com.ibm.icu.math.BigDecimal getMtrChgIrKvah() {
    return mtrChgIrKvah;
  }

  /**
   * MTR Change IR KVAH
   */

  public void setMtrChgIrKvah(com.ibm.icu.math.BigDecimal value) {
    this.mtrChgIrKvah = value;
  }

  /**
   * Meter Change IR KWH
   */

  public com.ibm.icu.math.BigDecimal getMtrChngIrKwh() {
    return mtrChngIrKwh;
  }

  /**
   * Meter Change IR KWH
   */

  public void setMtrChngIrKwh(com.ibm.icu.math.BigDecimal value) {
    this.mtrChngIrKwh = value;
  }

  /**
   * Meter Configuration Id
   */

  public String getMeterConfigurationId() {
    return meterConfigurationId;
  }

  /**
   * Meter Configuration Id
   */

  public void setMeterConfigurationId(String value) {
    this.meterConfigurationId = value;
  }

  /**
   * Meter Read Datetime
   */

  public com.norritec.base.api.datatypes.DateTime getMtrReadDttm() {
    return mtrReadDttm;
  }

  /**
   * Meter Read Datetime
   */

  public void setMtrReadDttm(com.norritec.base.api.datatypes.DateTime value) {
    this.mtrReadDttm = value;
  }

  /**
   * Meter Type
   */

  public String getMtrType() {
    return mtrType;
  }

  /**
   * Meter Type
   */

  public void setMtrType(String value) {
    // The 10 must match the mtrType column length in CmSbmMtrHdr.EntityProperties.
    this.mtrType = modifyVarCharString("mtrType", value, 10);
  }

  /**
   * Old MTR Status
   */

  public String getOldmtrStatus() {
    return oldmtrStatus;
  }

  /**
   * Old MTR Status
   */

  public void setOldmtrStatus(String value) {
    // The 3 must match the oldmtrStatus column length. The prevmtrStatus and sbmmtrStatus setters
    // below use the same 3 for their columns.
    this.oldmtrStatus = modifyVarCharString("oldmtrStatus", value, 3);
  }

  /**
   * Previous MTR Status
   */

  public String getPrevmtrStatus() {
    return prevmtrStatus;
  }

  /**
   * Previous MTR Status
   */

  public void setPrevmtrStatus(String value) {
    this.prevmtrStatus = modifyVarCharString("prevmtrStatus", value, 3);
  }

  /**
   * Previous MR Remark
   */

  public String getPrevMrRemark() {
    return prevMrRemark;
  }

  /**
   * Previous MR Remark
   */

  public void setPrevMrRemark(String value) {
    this.prevMrRemark = value;
  }

  /**
   * Previous Read Date
   */

  public com.norritec.base.api.datatypes.Date getPrevReadDate() {
    return prevReadDate;
  }

  /**
   * Previous Read Date
   */

  public void setPrevReadDate(com.norritec.base.api.datatypes.Date value) {
    this.prevReadDate = value;
  }

  /**
   * SBM MTR Status
   */

  public String getSbmmtrStatus() {
    return sbmmtrStatus;
  }

  /**
   * SBM MTR Status
   */

  public void setSbmmtrStatus(String value) {
    this.sbmmtrStatus = modifyVarCharString("sbmmtrStatus", value, 3);
  }

  public com.norritec.cm.api.lookup.StatusSbmFlgLookup getStatusSbmFlg() {
    return statusSbmFlg;
  }

  public void setStatusSbmFlg(com.norritec.cm.api.lookup.StatusSbmFlgLookup value) {
    this.statusSbmFlg = value;
  }

  @Override
  public CmSbmMtrHdr newEntity() {
    // Entity creation is left to the base class; only the cast to CmSbmMtrHdr happens here.
    return (CmSbmMtrHdr) abstractNewEntity();
  }
}
