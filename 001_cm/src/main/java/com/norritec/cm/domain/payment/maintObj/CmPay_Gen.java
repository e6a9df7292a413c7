package com.norritec.cm.domain.payment.maintObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Generated super type for cmPay.  The accessors here are placeholders that the
 * generated persistence code overrides.
 */
public abstract class CmPay_Gen extends AbstractBusinessEntity<CmPay> {

  /**
   * The cast holds only in a subclass that also implements CmPay, since CmPay_Gen itself does not.
   */
  protected CmPay thisEntity() {
    return ((CmPay) this);
  }

  /**
   * Return the Id for this business object typed based on the implementing BO Id class.
   */
  public CmPay_Id getId() {
    // Every accessor here throws UnsupportedOperationException. An instance whose class has not
    // overridden it fails at runtime on the first call.
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * Returns the value of the 'accountId' property.
   */
  public String getAccountId() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * Returns the value of the 'paymentId' property.
   */
  public String getPaymentId() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * Returns the value of the 'paymentEventId' property.
   */
  public String getPaymentEventId() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * Returns the value of the 'paymentDate' property.
   */
  public Date getPaymentDate() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * Returns the value of the 'paymentAmount' property.
   */
  public Money getPaymentAmount() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * Returns the value of the 'matchType' property.
   */
  public String getMatchType() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * Returns the value of the 'businessObjectDataArea' property.
   */
  public String getBusinessObjectDataArea() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * Returns the value of the 'creationDateTime' property.
   */
  public DateTime getCreationDateTime() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * Returns the value of the 'user' property.
   */
  public String getUser() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * Two setDTO overloads exist, one typed to CmPay_DTO and one generic. Both throw until
   * overridden.
   */
  public void setDTO(CmPay_DTO lowestDto) {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  @Override
  public CmPay_DTO getDTO() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<CmPay> dto) {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * delete throws in the same way, so removing an entity needs an overriding implementation.
   */
  public void delete() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }
}
