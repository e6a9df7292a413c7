/*
 * Bean-side composite key for a payment detail, holding the parent header's POJO and that POJO's
 * key. setSbmBill keeps the key in step with the object. setSbmBillId changes only the key and
 * leaves _sbmBill as it was.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

/**
 * Spot Billing Machine Payment Detail Es
 *
 */
public class CmSbmPayDtl_POJO_Id extends HibernatePOJOCompositeId{

  private CmSbmHdr_POJO _sbmBill;
  private CmSbmHdr_POJO_Id _sbmBillId;

  
  public CmSbmHdr_POJO getSbmBill() {
    return _sbmBill;
  }
  
  protected void setSbmBill(CmSbmHdr_POJO aValue) {
    _sbmBill = aValue;
    if (aValue == null) {
      _sbmBillId = null;
    }
    else {
      // Casts the parent's getId result to CmSbmHdr_POJO_Id, so the parent must carry that key
      // type.
      _sbmBillId = (CmSbmHdr_POJO_Id)aValue.getId();
      }
  }

  protected void setSbmBillId(CmSbmHdr_POJO_Id anId) 
{
    _sbmBillId = anId;
  }

  public CmSbmHdr_POJO_Id getSbmBillId() {
    return _sbmBillId;
  }
  public String getEntityName() {
    return "cmSbmPayDtl";
  }

  public String[] getManyToOneProperties() {
    return new String[]{"sbmBillId"};
  }

  public String[] getSimpleProperties() {
    return new String[0];
  }
}
