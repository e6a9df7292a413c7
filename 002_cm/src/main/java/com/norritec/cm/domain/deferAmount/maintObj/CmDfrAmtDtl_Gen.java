/*
 * Base class for the detail entity. Every getter, both setDTO overloads, getDTO and delete throw
 * UnsupportedOperationException, and the messages say that persistence code overrides them. Only
 * thisEntity does real work: it returns this object typed as the entity interface. Because of
 * this, calling any of these methods on a plain instance of this class, or of a subclass that does
 * not replace them, fails at runtime rather than returning a default value. Business logic added
 * to a subclass must not depend on these bodies.
 */
package com.norritec.cm.domain.deferAmount.maintObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;

public abstract class CmDfrAmtDtl_Gen extends AbstractBusinessEntity<CmDfrAmtDtl> {
  /**
   * Gives code in subclasses a typed reference to itself without writing the cast at each call.
   */
  protected CmDfrAmtDtl thisEntity() {
    return (CmDfrAmtDtl)this;
  }

  public CmDfrAmtDtl_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getAdjustmentId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public DateTime getCreationDateTime() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Money getCurrentAmount() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDfrStatusFlg() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDtlTypFlg() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getParentId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getServiceAgreement() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSiblingId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * One overload takes the typed DTO and one takes the generic DataTransferObject; both must be
   * replaced for setDTO to work through either type.
   */
  public void setDTO(CmDfrAmtDtl_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CmDfrAmtDtl_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<CmDfrAmtDtl> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Delete is in the same position as the accessors and fails until it is overridden.
   */
  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
