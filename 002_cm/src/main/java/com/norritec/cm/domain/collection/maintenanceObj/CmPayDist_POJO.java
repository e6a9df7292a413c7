package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.Money;

/**
 * Plain value holder with the same fields as CmPayDist_Per, keyed by CmPayDist_POJO_Id. Unlike
 * CmPayDist_Per, its getters return fields without a freshness check.
 */
public class CmPayDist_POJO {
  /**
   * Stays null until setId is called. The no-argument constructor leaves every field null.
   */
  private CmPayDist_POJO_Id id;

  private String paymentId;
  private String billId;
  /**
   * The only non-String value field, held as Money as in CmPayDist_Per.
   */
  private Money paymentAmount;
  private String charOpt1;
  private String charOpt2;
  private String charOpt3;

  private String finYear;
  private String serviceAgreement;
  private String distStatus;

  public CmPayDist_POJO_Id getId() {
    return id;
  }

  public void setId(CmPayDist_POJO_Id newId) {
    this.id = newId;
  }

  public CmPayDist_POJO() {
  }

  /**
   * Returns the private field.
   */
  public String getPaymentId() {
    return paymentId;
  }

  /**
   * Populates the private field.
   */
  public void setPaymentId(String value) {
    paymentId = value;
  }

  /**
   * Returns the private field.
   */
  public String getBillId() {
    return billId;
  }

  /**
   * Populates the private field.
   */
  public void setBillId(String value) {
    billId = value;
  }

  /**
   * Returns the private field.
   */
  public Money getPaymentAmount() {
    return paymentAmount;
  }

  /**
   * Populates the private field.
   */
  public void setPaymentAmount(Money value) {
    paymentAmount = value;
  }

  /**
   * Returns the private field.
   */
  public String getCharOpt1() {
    return charOpt1;
  }

  /**
   * Populates the private field.
   */
  public void setCharOpt1(String value) {
    charOpt1 = value;
  }

  /**
   * Returns the private field.
   */
  public String getCharOpt2() {
    return charOpt2;
  }

  /**
   * Populates the private field.
   */
  public void setCharOpt2(String value) {
    charOpt2 = value;
  }

  /**
   * Returns the private field.
   */
  public String getCharOpt3() {
    return charOpt3;
  }

  /**
   * Populates the private field.
   */
  public void setCharOpt3(String value) {
    charOpt3 = value;
  }

  /**
   * Returns the private field.
   */
  public String getFinYear() {
    return finYear;
  }

  /**
   * Populates the private field.
   */
  public void setFinYear(String value) {
    finYear = value;
  }

  /**
   * Returns the private field.
   */
  public String getServiceAgreement() {
    return serviceAgreement;
  }

  /**
   * Populates the private field.
   */
  public void setServiceAgreement(String value) {
    serviceAgreement = value;
  }

  /**
   * Returns the private field.
   */
  public String getDistStatus() {
    return distStatus;
  }

  /**
   * Populates the private field.
   */
  public void setDistStatus(String value) {
    distStatus = value;
  }


  @Override
  public String toString() {
    // Requires id to have been set. With a null id this line throws NullPointerException.
    return new StringBuilder("Entity: ").append(this.id.toString()).toString();
  }
}
