/*
 * Serves as the base entity class; its accessors, both setDTO overloads, getDTO and delete all
 * throw UnsupportedOperationException. Any usable entity must therefore come from a subclass that
 * overrides them. It extends AbstractBusinessEntity typed to CmWmcrPay, and thisEntity gives code
 * a typed reference to the current object.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;

public abstract class CmWmcrPay_Gen extends AbstractBusinessEntity<CmWmcrPay>
{
  /**
   * Casts this to the entity interface; the cast succeeds only when the runtime object implements
   * CmWmcrPay, since this class does not declare it.
   */
  protected CmWmcrPay thisEntity()
  {
    return (CmWmcrPay)this;
  }

  /**
   * Each getter below follows this pattern and throws when called rather than returning a default.
   * A subclass that does not override one fails on its first read instead of yielding null.
   */
  public CmWmcrPay_Id getId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getAccountId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public DateTime getApproveDateTime()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getApproveUserID()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBusinessObjectDataArea()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDivision()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCreateUserID()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public DateTime getCreationDateTime()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDivisionOfficeId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Money getPaymentAmount()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Date getPaymentDate()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPaymentEventId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPaymentId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public PaymentStatusLookup getPaymentStatus()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public DateTime getRejectionDateTime()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getRejectUserID()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSdoCode()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * This setDTO overload takes the entity's own DTO class and the one below takes the generic
   * DataTransferObject; both throw unless overridden.
   */
  public void setDTO(CmWmcrPay_DTO lowestDto)
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * The return type matches the narrowed getDTO declared in CmWmcrPay.
   */
  public CmWmcrPay_DTO getDTO()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<CmWmcrPay> dto)
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Throws like the accessors, so deleting needs a subclass override.
   */
  public void delete()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
