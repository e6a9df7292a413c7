/*
 * Carries a detached copy of one machine's non-key values, with the key held by the base class and
 * read back through getId. Text setters pass values through modifyVarCharString with the property
 * name and a 50-character limit, while the start date is stored as given.
 */
package com.norritec.cm.domain.machine.sbmMachine;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class SbmMachine_DTO extends AbstractDataTransferObject<SbmMachine> {
  /**
   * Text fields start empty rather than null, while the start date starts null.
   */
  private String divCode = "";

  private String divName = "";

  private String town = "";

  private Date effStrtDate = null;

  private String vendor = "";

  private String machineUserId = "";

  public String entityName() {
    return "sbmMachine";
  }

  public SbmMachine_Id getId() {
    return (SbmMachine_Id) getAbstractId();
  }

  public String getDivCode() {
    return this.divCode;
  }

  public void setDivCode(String value) {
    this.divCode = modifyVarCharString("divCode", value, 50);
  }

  public String getDivName() {
    return this.divName;
  }

  public void setDivName(String value) {
    this.divName = modifyVarCharString("divName", value, 50);
  }

  public String getTown() {
    return this.town;
  }

  public void setTown(String value) {
    this.town = modifyVarCharString("town", value, 50);
  }

  public Date getEffStrtDate() {
    return this.effStrtDate;
  }

  public void setEffStrtDate(Date value) {
    this.effStrtDate = value;
  }

  public String getVendor() {
    return this.vendor;
  }

  public void setVendor(String value) {
    this.vendor = modifyVarCharString("vendor", value, 50);
  }

  public String getMachineUserId() {
    return this.machineUserId;
  }

  public void setMachineUserId(String value) {
    this.machineUserId = modifyVarCharString("machineUserId", value, 50);
  }

  /**
   * Creates an entity from this DTO through the base class and narrows it to SbmMachine.
   */
  public SbmMachine newEntity() {
    return (SbmMachine) abstractNewEntity();
  }
}
