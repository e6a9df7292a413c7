/*
 * Base layer of the meter-read audit entity: thisEntity casts the instance to CmMrAudit for the
 * AbstractBusinessEntity parent, and every accessor, DTO and delete method here throws
 * UnsupportedOperationException until a subclass overrides it. CmMrAudit_Per, reached through
 * CmMrAudit_Impl, overrides getId, the three field getters, getDTO, setDTO taking
 * DataTransferObject, and delete.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;

public abstract class CmMrAudit_Gen extends AbstractBusinessEntity<CmMrAudit>
{
  protected CmMrAudit thisEntity()
  {
    // The cast succeeds only when the concrete class also implements CmMrAudit, as CmMrAudit_Per
    // does; otherwise it throws ClassCastException.
    return (CmMrAudit)this;
  }

  public CmMrAudit_Id getId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public DateTime getCreationDateTime()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getOptVal()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getUser()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(CmMrAudit_DTO lowestDto)
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CmMrAudit_DTO getDTO()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<CmMrAudit> dto)
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void delete()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
