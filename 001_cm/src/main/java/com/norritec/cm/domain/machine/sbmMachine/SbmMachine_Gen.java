/*
 * Abstract base for machine entities: every accessor, both setDTO overloads and delete throw
 * UnsupportedOperationException. A concrete subclass such as SbmMachine_Per must therefore
 * override each one before it is usable. The class does not implement SbmMachine itself; it only
 * fixes the base entity's type parameter.
 */
package com.norritec.cm.domain.machine.sbmMachine;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;

public abstract class SbmMachine_Gen extends AbstractBusinessEntity<SbmMachine> {
  /**
   * The cast succeeds only for subclasses that also implement SbmMachine, as SbmMachine_Per does;
   * otherwise it throws ClassCastException.
   */
  protected SbmMachine thisEntity() {
    return (SbmMachine) this;
  }

  public SbmMachine_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDivCode() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDivName() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getTown() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Date getEffStrtDate() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getVendor() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getMachineUserId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Typed overload next to the generic setDTO below; a subclass has to override whichever one is
   * called, since neither delegates to the other.
   */
  public void setDTO(SbmMachine_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public SbmMachine_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<SbmMachine> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
