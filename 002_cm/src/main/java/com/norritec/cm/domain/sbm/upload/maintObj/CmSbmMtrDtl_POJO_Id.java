/*
 * Key object for the plain bean, with the same header reference, badge number, meter-read id and
 * sequence number as CmSbmMtrDtl_Id. Its setters are protected and it has no map constructor or
 * toMap; the header bean is an ordinary field returned as stored, not loaded on demand.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

public class CmSbmMtrDtl_POJO_Id extends HibernatePOJOCompositeId {
  private CmSbmHdr_POJO _sbmBillID;
  
  private CmSbmHdr_POJO_Id _sbmBillIDId;
  
  private String _mtrBdgNo;
  
  private BigInteger _sbmMrID;
  
  private BigInteger _seqNo;
  
  public CmSbmHdr_POJO getSbmBillID() {
    return this._sbmBillID;
  }
  
  /**
   * Setting the header bean also replaces the stored header id, or clears it when the bean is
   * null, so the two stay in step.
   */
  protected void setSbmBillID(CmSbmHdr_POJO aValue) {
    this._sbmBillID = aValue;
    if (aValue == null) {
      this._sbmBillIDId = null;
    } else {
      this._sbmBillIDId = aValue.getId();
    } 
  }
  
  protected void setSbmBillIDId(CmSbmHdr_POJO_Id anId) {
    this._sbmBillIDId = anId;
  }
  
  public CmSbmHdr_POJO_Id getSbmBillIDId() {
    return this._sbmBillIDId;
  }
  
  public String getMtrBdgNo() {
    return this._mtrBdgNo;
  }
  
  protected void setMtrBdgNo(String value) {
    String aValue = value;
    // Uses the three-argument validateAndFormatStringComponent, unlike the entity key's
    // four-argument call, then upper-cases the result.
    aValue = validateAndFormatStringComponent(
        "MTR_BDG_NO                    ", aValue, 30);
    aValue = (aValue == null) ? null : aValue.toUpperCase();
    this._mtrBdgNo = aValue;
  }
  
  public BigInteger getSbmMrID() {
    return this._sbmMrID;
  }
  
  protected void setSbmMrID(BigInteger value) {
    this._sbmMrID = value;
  }
  
  public BigInteger getSeqNo() {
    return this._seqNo;
  }
  
  protected void setSeqNo(BigInteger value) {
    this._seqNo = value;
  }
  
  public String getEntityName() {
    return "cmSbmMtrDtl";
  }
  
  public String[] getManyToOneProperties() {
    return new String[] { "sbmBillIDId" };
  }
  
  public String[] getSimpleProperties() {
    return new String[] { "mtrBdgNo", "sbmMrID", "seqNo" };
  }
}
