package com.norritec.cm.domain.sbm.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

/**
 * @Generated
 */
public class CmSbmMtrHdr_POJO {
  private CmSbmMtrHdr_POJO_Id id;
  private BigDecimal billedUnits;
  private String billedUom;
  private BigDecimal ccbEstunitsKvah;
  private BigDecimal ccbEstunitsKwh;
  private String ccbMrID;
  private String currMrRemark;
  private BigDecimal finalKva;
  private BigDecimal finalKvah;
  private BigDecimal finalKw;
  private BigDecimal finalKwh;
  private BigInteger finalMrid;
  private Date finalRddt;
  private String finalRdrmrk;
  private BigInteger finalRdType;
  private String LASTMTRCHGMRREMARK;
  private Date lastokAvgRddt;
  private BigDecimal lastOkAvgRdKvah;
  private BigDecimal lastOkAvgRdKwh;
  private BigInteger lastOkAvgRdType;
  private String mtrchgflg;
  private BigDecimal mtrchgTotunitsKvah;
  private String mtrsrlno;
  private Date mtrChgDate;
  private BigDecimal mtrChgIrKvah;
  private BigDecimal mtrChngIrKwh;
  private String meterConfigurationId;
  private DateTime mtrReadDttm;
  private String mtrType;
  private String oldmtrStatus;
  private String prevmtrStatus;
  private String prevMrRemark;
  private Date prevReadDate;
  private String sbmmtrStatus;
  private HibernatePOJOLookup statusSbmFlg;

  public CmSbmMtrHdr_POJO_Id getId() {
    return id;
  }

  public void setId(CmSbmMtrHdr_POJO_Id newId) {
    this.id = newId;
  }

  public BigDecimal getBilledUnits() {
    return billedUnits;
  }

  public void setBilledUnits(BigDecimal value) {
    this.billedUnits = value;
  }

  public String getBilledUom() {
    return billedUom;
  }

  public void setBilledUom(String value) {
    this.billedUom = value;
  }

  public BigDecimal getCcbEstunitsKvah() {
    return ccbEstunitsKvah;
  }

  public void setCcbEstunitsKvah(BigDecimal value) {
    this.ccbEstunitsKvah = value;
  }

  public BigDecimal getCcbEstunitsKwh() {
    return ccbEstunitsKwh;
  }

  public void setCcbEstunitsKwh(BigDecimal value) {
    this.ccbEstunitsKwh = value;
  }

  public String getCcbMrID() {
    return ccbMrID;
  }

  public void setCcbMrID(String value) {
    this.ccbMrID = value;
  }

  public String getCurrMrRemark() {
    return currMrRemark;
  }

  public void setCurrMrRemark(String value) {
    this.currMrRemark = value;
  }

  public BigDecimal getFinalKva() {
    return finalKva;
  }

  public void setFinalKva(BigDecimal value) {
    this.finalKva = value;
  }

  public BigDecimal getFinalKvah() {
    return finalKvah;
  }

  public void setFinalKvah(BigDecimal value) {
    this.finalKvah = value;
  }

  public BigDecimal getFinalKw() {
    return finalKw;
  }

  public void setFinalKw(BigDecimal value) {
    this.finalKw = value;
  }

  public BigDecimal getFinalKwh() {
    return finalKwh;
  }

  public void setFinalKwh(BigDecimal value) {
    this.finalKwh = value;
  }

  public BigInteger getFinalMrid() {
    return finalMrid;
  }

  public void setFinalMrid(BigInteger value) {
    this.finalMrid = value;
  }

  public Date getFinalRddt() {
    return finalRddt;
  }

  public void setFinalRddt(Date value) {
    this.finalRddt = value;
  }

  public String getFinalRdrmrk() {
    return finalRdrmrk;
  }

  public void setFinalRdrmrk(String value) {
    this.finalRdrmrk = value;
  }

  public BigInteger getFinalRdType() {
    return finalRdType;
  }

  public void setFinalRdType(BigInteger value) {
    this.finalRdType = value;
  }

  public String getLASTMTRCHGMRREMARK() {
    return LASTMTRCHGMRREMARK;
  }

  public void setLASTMTRCHGMRREMARK(String value) {
    this.LASTMTRCHGMRREMARK = value;
  }

  public Date getLastokAvgRddt() {
    return lastokAvgRddt;
  }

  public void setLastokAvgRddt(Date value) {
    this.lastokAvgRddt = value;
  }

  public BigDecimal getLastOkAvgRdKvah() {
    return lastOkAvgRdKvah;
  }

  public void setLastOkAvgRdKvah(BigDecimal value) {
    this.lastOkAvgRdKvah = value;
  }

  public BigDecimal getLastOkAvgRdKwh() {
    return lastOkAvgRdKwh;
  }

  public void setLastOkAvgRdKwh(BigDecimal value) {
    this.lastOkAvgRdKwh = value;
  }

  public BigInteger getLastOkAvgRdType() {
    return lastOkAvgRdType;
  }

  public void setLastOkAvgRdType(BigInteger value) {
    this.lastOkAvgRdType = value;
  }

  public String getMtrchgflg() {
    return mtrchgflg;
  }

  public void setMtrchgflg(String value) {
    this.mtrchgflg = value;
  }

  public BigDecimal getMtrchgTotunitsKvah() {
    return mtrchgTotunitsKvah;
  }

  public void setMtrchgTotunitsKvah(BigDecimal value) {
    this.mtrchgTotunitsKvah = value;
  }

  public String getMtrsrlno() {
    return mtrsrlno;
  }

  public void setMtrsrlno(String value) {
    this.mtrsrlno = value;
  }

  public Date getMtrChgDate() {
    return mtrChgDate;
  }

  public void setMtrChgDate(Date value) {
    this.mtrChgDate = value;
  }

  public BigDecimal getMtrChgIrKvah() {
    return mtrChgIrKvah;
  }

  public void setMtrChgIrKvah(BigDecimal value) {
    this.mtrChgIrKvah = value;
  }

  public BigDecimal getMtrChngIrKwh() {
    return mtrChngIrKwh;
  }

  public void setMtrChngIrKwh(BigDecimal value) {
    this.mtrChngIrKwh = value;
  }

  public String getMeterConfigurationId() {
    return meterConfigurationId;
  }

  public void setMeterConfigurationId(String value) {
    this.meterConfigurationId = value;
  }

  public DateTime getMtrReadDttm() {
    return mtrReadDttm;
  }

  public void setMtrReadDttm(DateTime value) {
    this.mtrReadDttm = value;
  }

  public String getMtrType() {
    return mtrType;
  }

  public void setMtrType(String value) {
    this.mtrType = value;
  }

  public String getOldmtrStatus() {
    return oldmtrStatus;
  }

  public void setOldmtrStatus(String value) {
    this.oldmtrStatus = value;
  }

  public String getPrevmtrStatus() {
    return prevmtrStatus;
  }

  public void setPrevmtrStatus(String value) {
    this.prevmtrStatus = value;
  }

  public String getPrevMrRemark() {
    return prevMrRemark;
  }

  public void setPrevMrRemark(String value) {
    this.prevMrRemark = value;
  }

  public Date getPrevReadDate() {
    return prevReadDate;
  }

  public void setPrevReadDate(Date value) {
    this.prevReadDate = value;
  }

  public String getSbmmtrStatus() {
    return sbmmtrStatus;
  }

  public void setSbmmtrStatus(String value) {
    this.sbmmtrStatus = value;
  }

  public HibernatePOJOLookup getStatusSbmFlg() {
    return statusSbmFlg;
  }

  public void setStatusSbmFlg(HibernatePOJOLookup value) {
    this.statusSbmFlg = value;
  }

  /**
   * Displays the key information for the persistent POJO object in a readable format
   */
  @Override
  public String toString() {
    return new StringBuilder("Entity: ")
      .append(id.toString())
      .toString();
  }
}
