/*
 * Composite key for the POJO form of bill revision units, pairing a bill revision with a register.
 * Each part is held both as the POJO and as its id. Setting the POJO also sets the id from it, and
 * null clears the id. Setting the id alone leaves the stored POJO as it was. Setters are
 * protected, so other classes outside this package can only read the key.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_POJO;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_POJO_Id;

public class BillRevisionUnits_POJO_Id extends HibernatePOJOCompositeId {

  private BillRevision_POJO _billRevision_;
  private BillRevision_POJO_Id _billRevision_Id;
  private Register_POJO _register;
  private Register_POJO_Id _registerId;
  
  public BillRevision_POJO getBillRevision_() {
    return _billRevision_;
  }
  
  protected void setBillRevision_(BillRevision_POJO aValue) {
    this._billRevision_ = aValue;
    if (aValue == null) {
      this._billRevision_Id = null;
    } else {
      _billRevision_Id = aValue.getId();
    }
  }

  protected void setBillRevision_Id(BillRevision_POJO_Id anId) {
    _billRevision_Id = anId;
  }
  
  public BillRevision_POJO_Id getBillRevision_Id() {
    return _billRevision_Id;
  }

  public Register_POJO getRegister() {
    return _register;
  }
  
  protected void setRegister(Register_POJO aValue) {
    this._register = aValue;
    if (aValue == null) {
      this._registerId = null;
    } else {
      _registerId = aValue.getId();
    }
  }

  protected void setRegisterId(Register_POJO_Id anId) {
    _registerId = anId;
  }
  
  public Register_POJO_Id getRegisterId() {
    return _registerId;
  }

  @Override
  public String getEntityName() {
    return "billRevisionUnits";
  }

  @Override
  public String[] getManyToOneProperties() {
    // These names match the getters getBillRevision_Id and getRegisterId, as in
    // BillRevisionUnits_Id.
    return new String[] {"billRevision_Id", "registerId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {};
  }
}
