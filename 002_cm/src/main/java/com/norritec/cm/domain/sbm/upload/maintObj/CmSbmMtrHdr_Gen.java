package com.norritec.cm.domain.sbm.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.StatusSbmFlgLookup;

import java.math.BigInteger;
import java.util.List;

/**
 * @Generated
 */
public abstract class CmSbmMtrHdr_Gen extends AbstractBusinessEntity<CmSbmMtrHdr> {
  protected CmSbmMtrHdr thisEntity() {
    return (CmSbmMtrHdr)this;
  }

  public CmSbmMtrHdr_Id getId() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public BigDecimal getBilledUnits() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public String getBilledUom() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public BigDecimal getCcbEstunitsKvah() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public BigDecimal getCcbEstunitsKwh() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public String getCcbMrID() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public String getCurrMrRemark() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public BigDecimal getFinalKva() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public BigDecimal getFinalKvah() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public BigDecimal getFinalKw() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public BigDecimal getFinalKwh() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public BigInteger getFinalMrid() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public Date getFinalRddt() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public String getFinalRdrmrk() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public BigInteger getFinalRdType() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public String getLASTMTRCHGMRREMARK() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public Date getLastokAvgRddt() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public BigDecimal getLastOkAvgRdKvah() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public BigDecimal getLastOkAvgRdKwh() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public BigInteger getLastOkAvgRdType() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public String getMtrchgflg() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public BigDecimal getMtrchgTotunitsKvah() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public String getMtrsrlno() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public Date getMtrChgDate() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public BigDecimal getMtrChgIrKvah() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public BigDecimal getMtrChngIrKwh() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public String getMeterConfigurationId() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public DateTime getMtrReadDttm() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public String getMtrType() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public String getOldmtrStatus() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public String getPrevmtrStatus() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public String getPrevMrRemark() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public Date getPrevReadDate() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public String getSbmmtrStatus() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public StatusSbmFlgLookup getStatusSbmFlg() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public void setDTO(CmSbmMtrHdr_DTO lowestDto) {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  @Override
  public CmSbmMtrHdr_DTO getDTO() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<CmSbmMtrHdr> dto) {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public List<SimpleEntityList<CmSbmMtrHdr>> getOwningLists() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }
}
