/*
 * Holds the entity's values as plain mutable fields for transfer between a page and CmWmcrPay.
 * Every field starts at a non-null neutral value, except the date and date-time fields, which
 * start null. Setters store what they are given, and only setSdoCode routes its value through
 * modifyVarCharString. The id and the new entity both come from base-class methods, cast to this
 * entity's types.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;

public class CmWmcrPay_DTO extends AbstractDataTransferObject<CmWmcrPay>
{
  /**
   * Strings default to empty rather than null, so the getters on a fresh DTO return empty text.
   */
  private String accountId = "";
  /**
   * Date and date-time fields stay null until set, so readers must handle null here.
   */
  private DateTime approveDateTime = null;
  private String approveUserID = "";
  private String businessObjectDataArea = "";
  private String division = "";
  private String createUserID = "";
  private DateTime creationDateTime = null;
  private String divisionOfficeId = "";
  /**
   * Starts at Money.ZERO, so an unset amount reads as zero rather than null.
   */
  private Money paymentAmount = Money.ZERO;
  private Date paymentDate = null;
  private String paymentEventId = "";
  private String paymentId = "";
  /**
   * Starts as the lookup instance that LookupHelper returns for the empty code, so an unset status
   * is an object rather than null.
   */
  private PaymentStatusLookup paymentStatus = 
    (PaymentStatusLookup)LookupHelper.getLookupInstance(PaymentStatusLookup.class, 
    "");
  private DateTime rejectionDateTime = null;
  private String rejectUserID = "";
  private String sdoCode = "";

  public String entityName()
  {
    return "cmWmcrPay";
  }

  /**
   * Casts the id held by the base class; this holds only while that id is a CmWmcrPay_Id.
   */
  public CmWmcrPay_Id getId()
  {
    return (CmWmcrPay_Id)getAbstractId();
  }

  public String getAccountId()
  {
    return this.accountId;
  }

  /**
   * Stores the value as given, null included; the plain setters make no length check.
   */
  public void setAccountId(String value)
  {
    this.accountId = value;
  }

  public DateTime getApproveDateTime()
  {
    return this.approveDateTime;
  }

  public void setApproveDateTime(DateTime value)
  {
    this.approveDateTime = value;
  }

  public String getApproveUserID()
  {
    return this.approveUserID;
  }

  public void setApproveUserID(String value)
  {
    this.approveUserID = value;
  }

  public String getBusinessObjectDataArea()
  {
    return this.businessObjectDataArea;
  }

  public void setBusinessObjectDataArea(String value)
  {
    this.businessObjectDataArea = value;
  }

  public String getDivision()
  {
    return this.division;
  }

  public void setDivision(String value)
  {
    this.division = value;
  }

  public String getCreateUserID()
  {
    return this.createUserID;
  }

  public void setCreateUserID(String value)
  {
    this.createUserID = value;
  }

  public DateTime getCreationDateTime()
  {
    return this.creationDateTime;
  }

  public void setCreationDateTime(DateTime value)
  {
    this.creationDateTime = value;
  }

  public String getDivisionOfficeId()
  {
    return this.divisionOfficeId;
  }

  public void setDivisionOfficeId(String value)
  {
    this.divisionOfficeId = value;
  }

  public Money getPaymentAmount()
  {
    return this.paymentAmount;
  }

  public void setPaymentAmount(Money value)
  {
    this.paymentAmount = value;
  }

  public Date getPaymentDate()
  {
    return this.paymentDate;
  }

  public void setPaymentDate(Date value)
  {
    this.paymentDate = value;
  }

  public String getPaymentEventId()
  {
    return this.paymentEventId;
  }

  public void setPaymentEventId(String value)
  {
    this.paymentEventId = value;
  }

  public String getPaymentId()
  {
    return this.paymentId;
  }

  public void setPaymentId(String value)
  {
    this.paymentId = value;
  }

  public PaymentStatusLookup getPaymentStatus()
  {
    return this.paymentStatus;
  }

  public void setPaymentStatus(PaymentStatusLookup value)
  {
    this.paymentStatus = value;
  }

  public DateTime getRejectionDateTime()
  {
    return this.rejectionDateTime;
  }

  public void setRejectionDateTime(DateTime value)
  {
    this.rejectionDateTime = value;
  }

  public String getRejectUserID()
  {
    return this.rejectUserID;
  }

  public void setRejectUserID(String value)
  {
    this.rejectUserID = value;
  }

  public String getSdoCode()
  {
    return this.sdoCode;
  }

  public void setSdoCode(String value)
  {
    // Passes the property name and a limit of 20, which matches sdoCode's 20 in EntityProperties;
    // keep the two in step if the column width changes.
    this.sdoCode = modifyVarCharString("sdoCode", value, 20);
  }

  /**
   * Casts the base class's abstractNewEntity result to the entity interface.
   */
  public CmWmcrPay newEntity()
  {
    return (CmWmcrPay)abstractNewEntity();
  }
}
