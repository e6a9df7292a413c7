/*
 * Plain bean holding one machine master row for Hibernate mapping. It has one field per entity
 * column, keeps the key as a CmCmriMachineMaster_POJO_Id, and keeps the status as a
 * HibernatePOJOLookup instead of the typed MachineStatLookup. Setters store values as given;
 * unlike the DTO, comments are not passed through modifyVarCharString.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

public class CmCmriMachineMaster_POJO {
  
  /**
   * Key object, which toString depends on.
   */
  private CmCmriMachineMaster_POJO_Id id;
  private String  cmriMachineId;
  private String  comments;
  private String  createdUserId;
  private DateTime  creationDateTime;
  private Date  effectiveDate;
  /**
   * Held as a HibernatePOJOLookup, so code reading it gets no MachineStatLookup type.
   */
  private HibernatePOJOLookup  machineStat;
  private String  retiredUserId;
  private DateTime  retireDttm;
  private String  sdoID;
  
  public CmCmriMachineMaster_POJO_Id getId() {
    return id;
  }
  
  public void setId(CmCmriMachineMaster_POJO_Id id) {
    this.id = id;
  }
  
  public String getCmriMachineId() {
    return cmriMachineId;
  }
  
  public void setCmriMachineId(String cmriMachineId) {
    this.cmriMachineId = cmriMachineId;
  }
  
  public String getComments() {
    return comments;
  }
  
  public void setComments(String comments) {
    this.comments = comments;
  }
  
  public String getCreatedUserId() {
    return createdUserId;
  }
  
  public void setCreatedUserId(String createdUserId) {
    this.createdUserId = createdUserId;
  }
  
  public DateTime getCreationDateTime() {
    return creationDateTime;
  }
  
  public void setCreationDateTime(DateTime creationDateTime) {
    this.creationDateTime = creationDateTime;
  }
  
  public Date getEffectiveDate() {
    return effectiveDate;
  }
  
  public void setEffectiveDate(Date effectiveDate) {
    this.effectiveDate = effectiveDate;
  }
  
  public HibernatePOJOLookup getMachineStat() {
    return machineStat;
  }
  
  public void setMachineStat(HibernatePOJOLookup machineStat) {
    this.machineStat = machineStat;
  }
  
  public String getRetiredUserId() {
    return retiredUserId;
  }
  
  public void setRetiredUserId(String retiredUserId) {
    this.retiredUserId = retiredUserId;
  }
  
  public DateTime getRetireDttm() {
    return retireDttm;
  }
  
  public void setRetireDttm(DateTime retireDttm) {
    this.retireDttm = retireDttm;
  }
  
  public String getSdoID() {
    return sdoID;
  }
  
  public void setSdoID(String sdoID) {
    this.sdoID = sdoID;
  }
  
  /**
   * Prints "Entity: " followed by the key. The id must be set first, since a null id throws
   * NullPointerException here.
   */
  public String toString()
  {
    return new StringBuilder("Entity: ").append(id.toString()).toString();
  }
}
