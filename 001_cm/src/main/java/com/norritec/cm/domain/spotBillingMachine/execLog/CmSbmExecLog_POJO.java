/*
 * Plain bean form of an exec log, holding its id, its batch fields and three raw child Sets, with
 * no behaviour beyond getters, setters and toString.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * Defines Spot Billing Exec Log Table
 *
 */
@SuppressWarnings("unchecked")
public class CmSbmExecLog_POJO {

  private CmSbmExecLog_POJO_Id id;
  public CmSbmExecLog_POJO_Id getId() {
    return id;
  }

  public void setId(CmSbmExecLog_POJO_Id newId) {
    this.id = newId;
  }

  private String batchControl;
  public String getBatchControl() {
    return batchControl;
  }

  public void setBatchControl(String value) {
    this.batchControl = value;
  }

  private BigInteger batchNumber;
  public BigInteger getBatchNumber() {
    return batchNumber;
  }

  public void setBatchNumber(BigInteger value) {
    this.batchNumber = value;
  }

  /**
   * Each child set starts as an empty HashSet, so its getter returns a non-null set until a setter
   * stores something else; setters keep the passed set itself, not a copy.
   */
  private Set cmSbmUploadLogs = new HashSet();
  public Set getCmSbmUploadLogs() {
    return cmSbmUploadLogs;
  }

  public void setCmSbmUploadLogs(Set newSet) {
    this.cmSbmUploadLogs = newSet;
  }

  private Set cmSbmDwnLogs = new HashSet();
  public Set getCmSbmDwnLogs() {
    return cmSbmDwnLogs;
  }

  public void setCmSbmDwnLogs(Set newSet) {
    this.cmSbmDwnLogs = newSet;
  }

  private Set cmSbmValidationVarianceLogs = new HashSet();
  public Set getCmSbmValidationVarianceLogs() {
    return cmSbmValidationVarianceLogs;
  }

  public void setCmSbmValidationVarianceLogs(Set newSet) {
    this.cmSbmValidationVarianceLogs = newSet;
  }

  /**
   * Needs id to be set; with a null id this throws NullPointerException.
   */
  public String toString() {
    return new StringBuilder("Entity: ").append(this.id.toString()).toString();
  }

}
