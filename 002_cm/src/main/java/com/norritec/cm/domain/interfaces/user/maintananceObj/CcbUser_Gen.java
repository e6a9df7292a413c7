/*
 * Base class of the entity whose accessors, DTO methods and delete throw
 * UnsupportedOperationException unless a subclass overrides them; CcbUser_Per, through
 * CcbUser_Impl, overrides each one with stored state.
 */
package com.norritec.cm.domain.interfaces.user.maintananceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

//
// Framework business entity
//
public abstract class CcbUser_Gen extends AbstractBusinessEntity<CcbUser>
{
  /**
   * Returns this object typed as the entity interface, a cast that holds for subclasses
   * implementing CcbUser.
   */
  protected CcbUser thisEntity()
  {
    return (CcbUser) this;
  };

  public CcbUser_Id getId()
  {
    // Every method below throws the same way, so calling one on an instance whose class does not
    // override it fails at run time.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSetting()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(CcbUser_DTO lowestDto)
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CcbUser_DTO getDTO()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<CcbUser> dto)
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void delete()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
