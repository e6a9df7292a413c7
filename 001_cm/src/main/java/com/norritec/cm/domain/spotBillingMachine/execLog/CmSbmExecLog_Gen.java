/*
 * Base for the exec log entity implementation that declares the public accessors, child list
 * getters, DTO conversion and delete. In this class each of them throws
 * UnsupportedOperationException, so they work only on a subclass that overrides them.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

public abstract class CmSbmExecLog_Gen extends AbstractBusinessEntity<CmSbmExecLog> {

  /**
   * Casts this object to the entity interface; this class does not implement it itself, so the
   * cast succeeds only on a subclass that does and otherwise throws ClassCastException.
   */
  protected CmSbmExecLog thisEntity() {
    return (CmSbmExecLog) this;
  }

  public CmSbmExecLog_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBatchControl() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger getBatchNumber() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Typed overload; the one below accepts any DTO of this entity type.
   */
  public void setDTO(CmSbmExecLog_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CmSbmExecLog_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CmSbmExecLogCmSbmUploadLogs getCmSbmUploadLogs() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CmSbmExecLogCmSbmDwnLogs getCmSbmDwnLogs() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CmSbmExecLogCmSbmValidationVarianceLogs getCmSbmValidationVarianceLogs() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<CmSbmExecLog> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

}
