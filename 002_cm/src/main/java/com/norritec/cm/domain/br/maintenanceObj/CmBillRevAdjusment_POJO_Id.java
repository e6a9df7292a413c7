/*
 * Composite adjustment key for the POJO form: the parent bill revision POJO plus a sequence
 * number, with the same property name lists as CmBillRevAdjusment_Id.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

@SuppressWarnings({ "unused", "javadoc" })
public class CmBillRevAdjusment_POJO_Id extends HibernatePOJOCompositeId {

  private CmBillRev_POJO _billRevision_;

  private CmBillRev_POJO_Id _billRevision_Id;

  private BigInteger _seqNo;

  public CmBillRev_POJO getBillRevision_() {
    return _billRevision_;

  }

  // Sets the parent and copies its id, and null clears both, so the two fields stay in step;
  // unlike the entity key, the getter here never resolves the parent from the id.
  protected void setBillRevision_(CmBillRev_POJO aValue) {
    this._billRevision_ = aValue;
    if (aValue == null) {
      _billRevision_Id = null;
    }
    else {
      _billRevision_Id = aValue.getId();
    }

  }

  protected void setBillRevision_Id(CmBillRev_POJO_Id anId) {
    _billRevision_Id = anId;
  }

  public CmBillRev_POJO_Id getBillRevision_Id() {
    return _billRevision_Id;
  }

  public BigInteger getSeqNo() {
    return _seqNo;
  }

  protected void setSeqNo(BigInteger value) {
    this._seqNo = value;
  }

  public String getEntityName() {
    return "cmBillRevAdjusment";
  }

  public String[] getManyToOneProperties() {
    return new String[] { "billRevision_Id" };

  }

  public String[] getSimpleProperties() {
    return new String[] { "seqNo" };
  }

}
