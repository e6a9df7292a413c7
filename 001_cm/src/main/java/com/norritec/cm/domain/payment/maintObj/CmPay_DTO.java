/*
 * Mutable data holder for a cmPay. Each property has a getter and a setter that stores the value
 * as given, and the id and the new entity come from the base class through casts to CmPay_Id and
 * CmPay.
 */
package com.norritec.cm.domain.payment.maintObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Generated DTO for cmPay.
 */
public class CmPay_DTO extends AbstractDataTransferObject<CmPay> {

  /**
   * Strings start empty and the amount starts at Money.ZERO, so a new DTO returns no null for
   * these until a setter stores one.
   */
  private String accountId = "";

  private String paymentId = "";

  private String paymentEventId = "";

  /**
   * Dates have no default: paymentDate and creationDateTime stay null until set, so callers must
   * check them before use.
   */
  private Date paymentDate = null;

  private Money paymentAmount = Money.ZERO;

  private String matchType = "";

  private String businessObjectDataArea = "";

  private DateTime creationDateTime = null;

  private String user = "";

  public String entityName() {
    return "cmPay";
  }

  @Override
  public CmPay_Id getId() {
    return ((CmPay_Id) getAbstractId());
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
   * Delegates to abstractNewEntity and narrows the result to CmPay.
   */
  @Override
  public CmPay newEntity() {
    return (CmPay) abstractNewEntity();
  }
}
