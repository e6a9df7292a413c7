package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

/**
 * @Generated
 */
public class CmSbmMtrHdr_POJO_Id extends HibernatePOJOCompositeId {
  private CmSbmHdr_POJO _sbmBillID;
  private CmSbmHdr_POJO_Id _sbmBillIDId;
  private String _mtrBdgNo;
  private BigInteger _sbmMrID;

  public CmSbmHdr_POJO getSbmBillID() {
    return _sbmBillID;
  }

  protected void setSbmBillID(CmSbmHdr_POJO aValue) {
    _sbmBillID = aValue;

    if (aValue == null) {
      _sbmBillIDId = null;
    }
    else {
      _sbmBillIDId = aValue.getId();
    }
  }

  protected void setSbmBillIDId(CmSbmHdr_POJO_Id anId) {
    _sbmBillIDId = anId;
  }

  public CmSbmHdr_POJO_Id getSbmBillIDId() {
    return _sbmBillIDId;
  }

  public String getMtrBdgNo() {
    return _mtrBdgNo;
  }

  protected void setMtrBdgNo(String value) {
    this._mtrBdgNo = validateAndFormatStringComponent("MTR_BDG_NO                    ", value, 30);
    this._mtrBdgNo = (this._mtrBdgNo == null) ? null : this._mtrBdgNo.toUpperCase();
  }

  public BigInteger getSbmMrID() {
    return _sbmMrID;
  }

  protected void setSbmMrID(BigInteger value) {
    this._sbmMrID = value;
  }

  public String getEntityName() {
    return "cmSbmMtrHdr";
  }

  public String[] getManyToOneProperties() {
    return new String[] { "sbmBillIDId" };
  }

  public String[] getSimpleProperties() {
    return new String[] { "mtrBdgNo", "sbmMrID" };
  }

}
