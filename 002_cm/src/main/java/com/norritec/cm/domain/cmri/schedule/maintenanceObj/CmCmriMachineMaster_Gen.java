/*
 * Base implementation for the machine master entity whose accessors, DTO transfer and delete all
 * throw UnsupportedOperationException until a subclass overrides them. thisEntity gives subclass
 * code a typed view of the current object. CmCmriMachineMaster_Impl extends this class without
 * overriding anything, so on that class every one of these methods throws.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.MachineStatLookup;

@SuppressWarnings("serial")
public abstract class CmCmriMachineMaster_Gen extends AbstractBusinessEntity<CmCmriMachineMaster> {
  
  /**
   * Casts this to the entity interface; the cast succeeds only when the runtime subclass
   * implements CmCmriMachineMaster.
   */
  protected CmCmriMachineMaster thisEntity() {
    return (CmCmriMachineMaster) this;
  }
  
  /**
   * Every accessor below follows the same pattern: this class holds no state, so each one throws
   * rather than return a default.
   */
  public CmCmriMachineMaster_Id getId()
  {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }
  
  public String getCmriMachineId()
  {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }
  
  public String getComments()
  {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }
  
  public String getCreatedUserId()
  {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }
  
  public DateTime getCreationDateTime()
  {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }
  
  public Date getEffectiveDate()
  {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }
  
  public MachineStatLookup getMachineStat()
  {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }
  
  public String getRetiredUserId()
  {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }
  
  public DateTime getRetireDttm()
  {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }
  
  public String getSdoID()
  {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }
  
  /**
   * There are two setDTO overloads: this typed one and the one below, which accepts any
   * DataTransferObject for this entity; both throw here.
   */
  public void setDTO(CmCmriMachineMaster_DTO newCmCmriMachineMasterDTO)
  {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }
  
  public CmCmriMachineMaster_DTO getDTO()
  {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }
  
  public void setDTO(DataTransferObject<CmCmriMachineMaster> _dto)
  {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }
  
  /**
   * Delete throws as well, so an entity of this base type cannot be removed until a subclass
   * supplies an implementation.
   */
  public void delete()
  {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }
}
