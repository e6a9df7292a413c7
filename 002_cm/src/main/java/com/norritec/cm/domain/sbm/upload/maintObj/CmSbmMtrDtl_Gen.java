/*
 * Base layer for the meter detail entity: every accessor, both setDTO overloads, getDTO and
 * getOwningLists throw UnsupportedOperationException here, so a working instance needs a subclass
 * that overrides them, as CmSbmMtrDtl_Per does. thisEntity casts this to the CmSbmMtrDtl
 * interface, which works only for instances whose class implements it.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class CmSbmMtrDtl_Gen extends AbstractBusinessEntity<CmSbmMtrDtl> {
  /**
   * The cast throws ClassCastException if the runtime class does not implement CmSbmMtrDtl;
   * CmSbmMtrDtl_Per declares that interface.
   */
  protected CmSbmMtrDtl thisEntity() {
    return (CmSbmMtrDtl)this;
  }
  
  public CmSbmMtrDtl_Id getId() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }
  
  public BigDecimal getCurMr() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }
  
  public BigDecimal getMtrChgUnits() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }
  
  public BigDecimal getPrevMr() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }
  
  public String getUom() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }
  
  /**
   * CmSbmMtrDtl_Per overrides only the DataTransferObject overload of setDTO, not this typed one.
   */
  public void setDTO(CmSbmMtrDtl_DTO lowestDto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }
  
  public CmSbmMtrDtl_DTO getDTO() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }
  
  public void setDTO(DataTransferObject<CmSbmMtrDtl> dto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }
  
  public List<SimpleEntityList<CmSbmMtrDtl>> getOwningLists() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }
}
