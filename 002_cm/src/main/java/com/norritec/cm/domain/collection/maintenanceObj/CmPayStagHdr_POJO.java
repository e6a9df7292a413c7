/*
 * Mutable bean holding the same batch header values as the persistent entity, keyed by a
 * CmPayStagHdr_POJO_Id and linked to a set of staging records. Each getter returns its field and
 * each setter replaces it, with no validation, copying or freshness checks, so callers may read
 * and write in any order.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;

import java.util.HashSet;
import java.util.Set;

public class CmPayStagHdr_POJO {
  

  /**
   * Starts null until setId is called, and toString depends on it being set.
   */
  private CmPayStagHdr_POJO_Id id;
  private Date ribDate;
  private String agencyName;
  private Date payCollectionDate;
  /**
   * Uses the ICU BigDecimal type, not java.math.BigDecimal, matching the entity's field type.
   */
  private BigDecimal numPayInBatch;
  private Money totalPayAmtInBatch;
  private String makerRemark;
  private String checkerRemark;
  private String batchStatus;
  private String user;
  private Money actualPaymentAmount;
  private BigDecimal actualPaymentCount;
  /**
   * Starts as an empty HashSet so a fresh object returns an empty set rather than null, unless
   * setCmPaymentStagings is later given null.
   */
  private Set cmPaymentStagings = new HashSet();

  public CmPayStagHdr_POJO_Id getId() {
    return id;
  }

  public void setId(CmPayStagHdr_POJO_Id newId) {
    id = newId;
  }

  public Date getRibDate() {
    return ribDate;
  }

  public void setRibDate(Date value) {
    this.ribDate = value;
  }

  public String getAgencyName() {
    return agencyName;
  }

  public void setAgencyName(String value) {
    this.agencyName = value;
  }

  public Date getPayCollectionDate() {
    return payCollectionDate;
  }

  public void setPayCollectionDate(Date value) {
    this.payCollectionDate = value;
  }

  public BigDecimal getNumPayInBatch() {
    return numPayInBatch;
  }

  public void setNumPayInBatch(BigDecimal value) {
    this.numPayInBatch = value;
  }

  public Money getTotalPayAmtInBatch() {
    return totalPayAmtInBatch;
  }

  public void setTotalPayAmtInBatch(Money value) {
    this.totalPayAmtInBatch = value;
  }

  public String getMakerRemark() {
    return makerRemark;
  }

  public void setMakerRemark(String value) {
    this.makerRemark = value;
  }

  public String getCheckerRemark() {
    return checkerRemark;
  }

  public void setCheckerRemark(String value) {
    this.checkerRemark = value;
  }

  public String getBatchStatus() {
    return batchStatus;
  }

  public void setBatchStatus(String value) {
    this.batchStatus = value;
  }

  public String getUser() {
    return user;
  }

  public void setUser(String value) {
    this.user = value;
  }

  public Money getActualPaymentAmount() {
    return actualPaymentAmount;
  }

  public void setActualPaymentAmount(Money value) {
    this.actualPaymentAmount = value;
  }

  public BigDecimal getActualPaymentCount() {
    return actualPaymentCount;
  }

  public void setActualPaymentCount(BigDecimal value) {
    this.actualPaymentCount = value;
  }

  /**
   * Returns the live set, so changes made by the caller alter this object's collection directly.
   */
  public Set getCmPaymentStagings() {
    return cmPaymentStagings;
  }

  /**
   * Stores the given reference as is, replacing the whole set instead of merging into it.
   */
  public void setCmPaymentStagings(Set newSet) {
    cmPaymentStagings = newSet;
  }

  /**
   * Calls toString on id without a null check, so this throws NullPointerException before setId
   * has been called.
   */
  public String toString() {
    return (new StringBuilder()).append("Entity: ").append(id.toString()).toString();
  }

}
