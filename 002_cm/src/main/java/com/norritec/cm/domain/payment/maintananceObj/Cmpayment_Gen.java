package com.norritec.cm.domain.payment.maintananceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

/**
 * Base of the persistent implementation. Every member throws UnsupportedOperationException here,
 * so each must be overridden or the call fails at run time.
 */
public abstract class Cmpayment_Gen extends AbstractBusinessEntity<Cmpayment> {
  /**
   * Unchecked cast; valid only because the concrete subclass also implements Cmpayment, otherwise
   * it throws ClassCastException.
   */
  protected Cmpayment thisEntity() {
    return (Cmpayment)this;
  }

  /**
   * The documented getters below follow the same rule: each throws until a subclass supplies it.
   */
  public Cmpayment_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** The date the tender was accounted on. */
  public Date getAccountingDate() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** The characteristic type of this tender. */
  public String getCharacteristicType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** The check number associated to this tender. */
  public String getCheckNumber() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** The date/time that this record was created. */
  public DateTime getCreationDateTime() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** The customer that this tender is for. */
  public String getCustomerId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** An identifier from an external system related to the batch this tender is in. */
  public String getExternalBatchId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** An identifier from an external system related to this tender. */
  public String getExternalReferenceId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** An identifier from an external system related to the source of this tender. */
  public String getExternalSourceId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** An identifier from an external system related to the transmission this tender is in. */
  public String getExternalTransmissionId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** The match type used when applying the tender. */
  public String getMatchType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** The value to match on when applying the tender. */
  public String getMatchValue() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** The MICR ID for this tender. */
  public String getMicrId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** The messages resulting from matching or applying this tender. */
  public String getMessageText() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** The name matching this tender. */
  public String getName() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** The sequence number for this tender. */
  public BigInteger getSequence() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** The processing status of this tender. */
  public String getStatusFlag() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** The type of this tender. */
  public String getTenderType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** The control total amount for this tender. */
  public Money getTenderControlTotalAmount() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** The date/time of the transmission. */
  public DateTime getTransmissionDateTime() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Currency_Id getCurrencyId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Throws here, whereas the DTO version returns null when no currency id is set.
   */
  public Currency fetchCurrency() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Typed overload; the generic setDTO below must be overridden as well, or calls through the
   * generic type still throw.
   */
  public void setDTO(Cmpayment_DTO lowestDto){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  /**
   * Returns the entity's values as a DTO; throws until overridden.
   */
  public Cmpayment_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<Cmpayment> dto){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  /**
   * Deletion also throws until overridden.
   */
  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
