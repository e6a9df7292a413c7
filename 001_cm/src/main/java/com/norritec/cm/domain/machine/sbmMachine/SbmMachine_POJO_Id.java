/*
 * Holds the same three key parts as SbmMachine_Id for the plain bean. Its protected setters apply
 * the same validation and uppercasing, but without the extra flag that SbmMachine_Id passes.
 */
package com.norritec.cm.domain.machine.sbmMachine;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class SbmMachine_POJO_Id extends HibernatePOJOCompositeId {
  private String _discom;

  private String _machineId;

  private Date _effEndDt;

  public String getDiscom() {
    return this._discom;
  }

  protected void setDiscom(String value) {
    // Limit 10 matches the discom column; the result is uppercased next, so case does not
    // distinguish keys.
    this._discom = validateAndFormatStringComponent("DISCOM                        ", value, 10);
    this._discom = (this._discom == null) ? null : this._discom.toUpperCase();
  }

  public String getMachineId() {
    return this._machineId;
  }

  protected void setMachineId(String value) {
    this._machineId = validateAndFormatStringComponent("MACHINE_ID                    ", value, 50);
    this._machineId = (this._machineId == null) ? null : this._machineId.toUpperCase();
  }

  public Date getEffEndDt() {
    return this._effEndDt;
  }

  protected void setEffEndDt(Date value) {
    this._effEndDt = value;
  }

  public String getEntityName() {
    return "sbmMachine";
  }

  public String[] getManyToOneProperties() {
    return new String[0];
  }

  /**
   * Names the key parts by property name rather than by column name.
   */
  public String[] getSimpleProperties() {
    return new String[] { "discom", "machineId", "effEndDt" };
  }
}
