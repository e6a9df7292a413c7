/*
 * Carries the non-key setting of a CcbUser between the entity and its callers, with the key kept
 * by the base class and returned as a CcbUser_Id.
 */
package com.norritec.cm.domain.interfaces.user.maintananceObj;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CcbUser_DTO extends AbstractDataTransferObject<CcbUser>
{
  //
  // DTO for the CcbUser business object.
  //
  private String setting = "";

  public CcbUser_DTO()
  {
  }

  public String entityName()
  {
    return "ccbUser";
  }

  public CcbUser_Id getId()
  {
    return (CcbUser_Id) (getAbstractId());
  }

  public String getSetting()
  {
    return setting;
  }

  public void setSetting(String value)
  {
    // Goes through modifyVarCharString with the property name and a limit of 15, the same length
    // the entity metadata declares for setting.
    this.setting = modifyVarCharString("setting", value, 15);
  }

  public CcbUser newEntity()
  {
    return (CcbUser) abstractNewEntity();
  }
}
