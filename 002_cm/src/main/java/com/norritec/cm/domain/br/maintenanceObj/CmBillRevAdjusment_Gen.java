/*
 * Abstract base for the adjustment entity in which every method except thisEntity throws
 * UnsupportedOperationException, so a concrete subclass must supply each one before it is used.
 * CmBillRevAdjusment_Per, reached through CmBillRevAdjusment_Impl, provides field-backed versions
 * of getId, the field getters, getDTO, setDTO taking a DataTransferObject, and getOwningLists.
 * thisEntity gives subclass code a typed view of the current object.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

@SuppressWarnings({ "unused", "javadoc" })
public abstract class CmBillRevAdjusment_Gen extends AbstractBusinessEntity<CmBillRevAdjusment> {

  // The cast succeeds only when the concrete subclass also implements CmBillRevAdjusment, as
  // CmBillRevAdjusment_Per does; otherwise it throws ClassCastException.
  protected CmBillRevAdjusment thisEntity() {
    return (CmBillRevAdjusment) this;
  }

  public CmBillRevAdjusment_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getAdjustmentId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getAdjustmentType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Money getCurrentAmount() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBillRevAdjEx1() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(CmBillRevAdjusment_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CmBillRevAdjusment_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<CmBillRevAdjusment> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  // CmBillRevAdjusment_Per overrides this to return the parent bill revision's adjustment list.
  public List<SimpleEntityList<CmBillRevAdjusment>> getOwningLists() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

}
