/*
 * Editable holder for one machine master's values, used to add or change the entity. Fields start
 * as empty strings, null dates and a blank lookup, and newEntity asks the base class to build an
 * entity from them. Only setComments alters its input before storing it.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.MachineStatLookup;

public class CmCmriMachineMaster_DTO extends AbstractDataTransferObject<CmCmriMachineMaster> {

  public String entityName()
  {
    return "cmCmriMachineMaster";
  }
  
  /**
   * Returns the base class's abstract id cast to the typed key.
   */
  public CmCmriMachineMaster_Id getId()
  {
    return (CmCmriMachineMaster_Id)getAbstractId();
  }
  
  /**
   * String fields default to empty strings rather than null, while date fields default to null, so
   * an unset value reads differently depending on its type.
   */
  private String cmriMachineId = "";
  private String comments = "";
  private String createdUserId = "";
  private DateTime creationDateTime = null;
  private Date effectiveDate = null;
  /**
   * The status starts as the lookup instance obtained for an empty code rather than as null.
   */
  private MachineStatLookup machineStat = (MachineStatLookup)LookupHelper.getLookupInstance(MachineStatLookup.class, "");
  private String retiredUserId = "";
  private DateTime retireDttm = null;
  private String sdoID = "";
  
  public String getCmriMachineId()
  {
    return cmriMachineId;
  }
  
  public void setCmriMachineId(String cmriMachineId)
  {
    this.cmriMachineId = cmriMachineId;
  }
  
  public String getComments()
  {
    return comments;
  }
  
  public void setComments(String comments)
  {
    // Routes the value through modifyVarCharString with 254, the same figure given for comments in
    // the entity's property metadata; the other setters store their values, including null, as
    // given.
    comments = modifyVarCharString("comments", comments, 254);
    
    this.comments = comments;
  }
  
  public String getCreatedUserId()
  {
    return createdUserId;
  }
  
  public void setCreatedUserId(String createdUserId)
  {
    this.createdUserId = createdUserId;
  }
  
  public DateTime getCreationDateTime()
  {
    return creationDateTime;
  }
  
  public void setCreationDateTime(DateTime creationDateTime)
  {
    this.creationDateTime = creationDateTime;
  }
  
  public Date getEffectiveDate()
  {
    return effectiveDate;
  }
  
  public void setEffectiveDate(Date effectiveDate)
  {
    this.effectiveDate = effectiveDate;
  }
  
  public MachineStatLookup getMachineStat()
  {
    return machineStat;
  }
  
  public void setMachineStat(MachineStatLookup machineStat)
  {
    this.machineStat = machineStat;
  }
  
  public String getRetiredUserId()
  {
    return retiredUserId;
  }
  
  public void setRetiredUserId(String retiredUserId)
  {
    this.retiredUserId = retiredUserId;
  }
  
  public DateTime getRetireDttm()
  {
    return retireDttm;
  }
  
  public void setRetireDttm(DateTime retireDttm)
  {
    this.retireDttm = retireDttm;
  }
  
  public String getSdoID()
  {
    return sdoID;
  }
  
  public void setSdoID(String sdoID)
  {
    this.sdoID = sdoID;
  }
  
  /**
   * Builds the entity through abstractNewEntity and casts it to the interface.
   */
  public CmCmriMachineMaster newEntity()
  {
    return (CmCmriMachineMaster)abstractNewEntity();
  }
}
