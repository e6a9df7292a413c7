/*
 * Plain bean mirroring the cmPay properties with a CmPay_POJO_Id key. It has no defaults and no
 * checks, so every field is null until its setter is called.
 */
package com.norritec.cm.domain.payment.maintObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;

public class CmPay_POJO {

  private CmPay_POJO_Id id;
  /**
   * Unlike in CmPay_DTO, the string fields here start null rather than empty, and paymentAmount
   * starts null rather than Money.ZERO.
   */
  private String accountId;
  private String paymentId;
  private String paymentEventId;
  private Date paymentDate;
  private Money paymentAmount;
  private String matchType;
  private String businessObjectDataArea;
  private DateTime creationDateTime;
  private String user;

  public CmPay_POJO_Id getId() {
    return id;
  }

  public void setId(CmPay_POJO_Id newId) {
    this.id = newId;
  }

  public String getAccountId() {
    return accountId;
  }

  public void setAccountId(String value) {
     this.accountId = value;
  }

  public String getPaymentId() {
    return paymentId;
  }

  public void setPaymentId(String value) {
     this.paymentId = value;
  }

  public String getPaymentEventId() {
    return paymentEventId;
  }

  public void setPaymentEventId(String value) {
     this.paymentEventId = value;
  }

  public Date getPaymentDate() {
    return paymentDate;
  }

  public void setPaymentDate(Date value) {
     this.paymentDate = value;
  }

  public Money getPaymentAmount() {
    return paymentAmount;
  }

  public void setPaymentAmount(Money value) {
     this.paymentAmount = value;
  }

  public String getMatchType() {
    return matchType;
  }

  public void setMatchType(String value) {
     this.matchType = value;
  }

  public String getBusinessObjectDataArea() {
    return businessObjectDataArea;
  }

  public void setBusinessObjectDataArea(String value) {
     this.businessObjectDataArea = value;
  }

  public DateTime getCreationDateTime() {
    return creationDateTime;
  }

  public void setCreationDateTime(DateTime value) {
     this.creationDateTime = value;
  }

  public String getUser() {
    return user;
  }

  public void setUser(String value) {
     this.user = value;
  }

  /**
   * Prints "Entity: " followed by the key's string form. With no id set, id.toString() throws
   * NullPointerException, so the id must be set before this is called.
   */
  @Override
  public String toString() {
    return new StringBuilder("Entity: ").append(id.toString()).toString();
  }

}
