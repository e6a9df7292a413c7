/*
 * Base entity class whose accessors, DTO transfer and delete all throw
 * UnsupportedOperationException until a subclass replaces them. CmCmriExtr_Impl extends it
 * unchanged, and CmCmriExtr_Per overrides these methods with field-backed versions. thisEntity
 * gives base-class code a typed view of the same object.
 */
package com.norritec.cm.domain.cmri.download.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.CmriExtrFlgLookup;

public abstract class CmCmriExtr_Gen
  extends AbstractBusinessEntity<CmCmriExtr>
{
  /**
   * The cast succeeds only on objects that also implement CmCmriExtr, such as CmCmriExtr_Per; any
   * other subclass instance fails with ClassCastException.
   */
  protected CmCmriExtr thisEntity()
  {
    return (CmCmriExtr)this;
  }
  
  public CmCmriExtr_Id getId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getAccountId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getBillCycle()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public CmriExtrFlgLookup getCmriExtrFlg()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getExcpMsg()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public DateTime getExtrDt()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getExtrRow()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getGroupCd()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getPreChkID()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getSdoID()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * CmCmriExtr_Per overrides only the DataTransferObject overload below. A call whose argument is
   * statically typed CmCmriExtr_DTO still resolves to this more specific overload.
   */
  public void setDTO(CmCmriExtr_DTO lowestDto)
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public CmCmriExtr_DTO getDTO()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public void setDTO(DataTransferObject<CmCmriExtr> dto)
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Overridden in CmCmriExtr_Per, where it runs executeDelete.
   */
  public void delete()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
