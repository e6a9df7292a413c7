package com.norritec.cm.domain.ccbUser;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Abstract base for CcbUser entities: every accessor, both setDTO overloads, getDTO and delete
 * throw UnsupportedOperationException until a subclass overrides them, as CcbUser_Per does.
 */
public abstract class CcbUser_Gen extends AbstractBusinessEntity<CcbUser> {
  /**
   * The cast succeeds only in subclasses that also implement CcbUser, such as CcbUser_Per;
   * otherwise it throws ClassCastException.
   */
  protected CcbUser thisEntity() {
    return ((CcbUser) this);
  }

  public CcbUser_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public java.lang.String getSetting() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(CcbUser_DTO dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CcbUser_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * This overload takes the generic DataTransferObject and is also overridden in CcbUser_Per.
   */
  public void setDTO(DataTransferObject<CcbUser> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
