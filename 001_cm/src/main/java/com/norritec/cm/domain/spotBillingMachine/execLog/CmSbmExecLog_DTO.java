/*
 * Holds the editable values of an exec log, namely a batch control code and a batch number, each
 * starting non-null, plus an id read from the base class.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * Defines Spot Billing Exec Log Table
 *
 */
public class CmSbmExecLog_DTO extends AbstractDataTransferObject<CmSbmExecLog> {

  public String entityName() {
    return "cmSbmExecLog";
  }

  public CmSbmExecLog_Id getId() {
    return (CmSbmExecLog_Id) getAbstractId();
  }

  private String batchControl = "";
  public String getBatchControl() {
    return batchControl;
  }

  public void setBatchControl(String value) {
    batchControl = value;
  }

  private BigInteger batchNumber = BigInteger.ZERO;
  public BigInteger getBatchNumber() {
    return batchNumber;
  }

  public void setBatchNumber(BigInteger value) {
    batchNumber = value;
  }

  /**
   * Turns the values held here into a new entity through the base class.
   */
  public CmSbmExecLog newEntity() {
    return (CmSbmExecLog) abstractNewEntity();
  }

}
