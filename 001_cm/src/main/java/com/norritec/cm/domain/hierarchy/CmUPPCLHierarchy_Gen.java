/*
 * Supplies base-class placeholders for every hierarchy accessor, for DTO transfer and for delete.
 * Each one throws UnsupportedOperationException, so real behaviour must come from a subclass that
 * overrides it. The class extends AbstractBusinessEntity but does not itself implement
 * CmUPPCLHierarchy.
 */
package com.norritec.cm.domain.hierarchy;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;

/**
 * The CM Composite Hierarchy unextendable data object code
 */
public abstract class CmUPPCLHierarchy_Gen
    extends AbstractBusinessEntity<CmUPPCLHierarchy> {
  /**
   * The cast succeeds only when the runtime object also implements CmUPPCLHierarchy, because this
   * class does not declare that interface; otherwise it throws ClassCastException.
   */
  protected CmUPPCLHierarchy thisEntity() {
    return (CmUPPCLHierarchy) this;
  }

  public CmUPPCLHierarchy_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDivision() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDiscomDescr() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getZoneDescr() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCircleDescr() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDivDescr() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSubdivDescr() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CisDivision getCisDivision() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * There are two setDTO overloads, one typed and one generic; a caller passing a
   * CmUPPCLHierarchy_DTO gets the typed one at compile time, so overriding only one leaves the
   * other throwing.
   */
  public void setDTO(CmUPPCLHierarchy_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  @Override
  public CmUPPCLHierarchy_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<CmUPPCLHierarchy> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
