/*
 * Plain bean mirroring the machine row, with its key held in a separate SbmMachine_POJO_Id. Unlike
 * SbmMachine_DTO, its setters store values exactly as given, with no length check and no default
 * empty strings, so every field starts null.
 */
package com.norritec.cm.domain.machine.sbmMachine;

import com.norritec.base.api.datatypes.Date;

public class SbmMachine_POJO {
  private SbmMachine_POJO_Id id;

  private String divCode;

  private String divName;

  private String town;

  private Date effStrtDate;

  private String vendor;

  private String machineUserId;

  public SbmMachine_POJO_Id getId() {
    return this.id;
  }

  public void setId(SbmMachine_POJO_Id newId) {
    this.id = newId;
  }

  public String getDivCode() {
    return this.divCode;
  }

  public void setDivCode(String value) {
    this.divCode = value;
  }

  public String getDivName() {
    return this.divName;
  }

  public void setDivName(String value) {
    this.divName = value;
  }

  public String getTown() {
    return this.town;
  }

  public void setTown(String value) {
    this.town = value;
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
    this.vendor = value;
  }

  public String getMachineUserId() {
    return this.machineUserId;
  }

  public void setMachineUserId(String value) {
    this.machineUserId = value;
  }

  /**
   * Prints only the key, as "Entity: " followed by the id's own text; this requires the id to have
   * been set.
   */
  public String toString() {
    return (new StringBuilder()).append("Entity: ").append(this.id.toString()).toString();
  }
}
