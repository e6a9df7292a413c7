/*
 * Key type for the unit POJO: the parent bill-revision POJO (with its id) and a register id.
 * Setting the parent POJO also sets the parent id, and the register id is formatted and
 * upper-cased on the way in. Setters are protected, so they can only be called from this class,
 * its subclasses or the same package.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class CmBillRevUnits_POJO_Id extends HibernatePOJOCompositeId {

  private CmBillRev_POJO _billRevision_;
  private CmBillRev_POJO_Id _billRevision_Id;
  private String _registerId;

  public CmBillRevUnits_POJO_Id() {
  }

  
  public CmBillRev_POJO getBillRevision_() {
    return _billRevision_;
  }

  /**
   * A null parent also clears the parent id; otherwise the id is copied from the parent's getId.
   */
  protected void setBillRevision_(CmBillRev_POJO aValue) {
    _billRevision_ = aValue;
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

  public String getRegisterId() {
    return _registerId;
  }

  protected void setRegisterId(String value) {
    // Uses the three-argument form with a maximum length of 10, then upper-cases the result, so
    // "ab12" becomes "AB12". Null stays null.
    _registerId = validateAndFormatStringComponent("REG_ID                        ", value, 10);
    _registerId = _registerId == null ? null : _registerId.toUpperCase();
  }

  public String getEntityName() {
    return "cmBillRevUnits";
  }

  public String[] getManyToOneProperties() {
    return new String[] { "billRevision_Id" };
  }

  public String[] getSimpleProperties() {
    return new String[] { "registerId" };
  }


}
