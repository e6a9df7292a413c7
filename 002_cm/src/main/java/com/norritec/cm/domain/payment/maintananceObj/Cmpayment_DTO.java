/*
 * Holds a mutable copy of one payment's column values, with a field, getter and setter per column
 * plus the currency key. The constructor sets the string columns to empty strings, the sequence
 * and amount to zero, and leaves the date/time columns and currency key null. Four setters pass
 * the value through modifyVarCharString with a length cap equal to that column's figure in the
 * Cmpayment property metadata; the rest store the argument as given. fetchCurrency looks up the
 * currency entity from its key, and newEntity returns the base class's abstractNewEntity result
 * cast to Cmpayment.
 */
package com.norritec.cm.domain.payment.maintananceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * The id isn't a field here; getId reads it back from the base class through getAbstractId.
 */
public class Cmpayment_DTO extends AbstractDataTransferObject<Cmpayment> {
  private Date accountingDate;

  private String characteristicType;

  private String checkNumber;

  private DateTime creationDateTime;

  private String customerId;

  private String externalBatchId;

  private String externalReferenceId;

  private String externalSourceId;

  private String externalTransmissionId;

  private String matchType;

  private String matchValue;

  private String micrId;

  private String messageText;

  private String name;

  private BigInteger sequence;

  private String statusFlag;

  private String tenderType;

  private Money tenderControlTotalAmount;

  private DateTime transmissionDateTime;

  /**
   * The one field the constructor doesn't set, so it stays null until setCurrencyId is called.
   */
  private Currency_Id currencyId;

  /**
   * On a fresh DTO the text getters return empty strings rather than null; only the three
   * date/time getters and getCurrencyId return null, and getSequence and
   * getTenderControlTotalAmount return zero.
   */
  public Cmpayment_DTO() {
    accountingDate = null;
    characteristicType = "";
    checkNumber = "";
    creationDateTime = null;
    customerId = "";
    externalBatchId = "";
    externalReferenceId = "";
    externalSourceId = "";
    externalTransmissionId = "";
    matchType = "";
    matchValue = "";
    micrId = "";
    messageText = "";
    name = "";
    sequence = BigInteger.ZERO;
    statusFlag = "";
    tenderType = "";
    tenderControlTotalAmount = Money.ZERO;
    transmissionDateTime = null;
  }

  public String entityName() {
    return "cmpayment";
  }

  /**
   * Throws ClassCastException if the base class holds an id that isn't a Cmpayment_Id.
   */
  public Cmpayment_Id getId() {
    return (Cmpayment_Id)getAbstractId();
  }

  public Date getAccountingDate() {
    return this.accountingDate;
  }

  public void setAccountingDate(Date accountingDate) {
    this.accountingDate = accountingDate;
  }

  public String getCharacteristicType() {
    return this.characteristicType;
  }

  public void setCharacteristicType(String characteristicType) {
    this.characteristicType = characteristicType;
  }

  public String getCheckNumber() {
    return this.checkNumber;
  }

  public void setCheckNumber(String checkNumber) {
    this.checkNumber = checkNumber;
  }

  public DateTime getCreationDateTime() {
    return this.creationDateTime;
  }

  public void setCreationDateTime(DateTime creationDateTime) {
    this.creationDateTime = creationDateTime;
  }

  public String getCustomerId() {
    return this.customerId;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public String getExternalBatchId() {
    return this.externalBatchId;
  }

  public void setExternalBatchId(String externalBatchId) {
    this.externalBatchId = externalBatchId;
  }

  public String getExternalReferenceId() {
    return this.externalReferenceId;
  }

  public void setExternalReferenceId(String externalReferenceId) {
    this.externalReferenceId = externalReferenceId;
  }

  public String getExternalSourceId() {
    return this.externalSourceId;
  }

  public void setExternalSourceId(String externalSourceId) {
    this.externalSourceId = externalSourceId;
  }

  public String getExternalTransmissionId() {
    return this.externalTransmissionId;
  }

  public void setExternalTransmissionId(String externalTransmissionId) {
    this.externalTransmissionId = externalTransmissionId;
  }

  public String getMatchType() {
    return this.matchType;
  }

  public void setMatchType(String matchType) {
    this.matchType = matchType;
  }

  public String getMatchValue() {
    return this.matchValue;
  }

  /**
   * Unlike the plain setters, this one routes through modifyVarCharString with the field name and
   * a cap of 30, the matchValue figure in the property metadata; the stored value is whatever that
   * call returns.
   */
  public void setMatchValue(String matchValue) {
    this.matchValue = modifyVarCharString("matchValue", matchValue, 30);
  }

  public String getMicrId() {
    return this.micrId;
  }

  /**
   * Cap of 30, the micrId figure in the property metadata.
   */
  public void setMicrId(String micrId) {
    this.micrId = modifyVarCharString("micrId", micrId, 30);
  }

  public String getMessageText() {
    return this.messageText;
  }

  /**
   * Cap of 100, the messageText figure in the property metadata.
   */
  public void setMessageText(String messageText) {
    this.messageText = modifyVarCharString("messageText", messageText, 100);
  }

  public String getName() {
    return this.name;
  }

  /**
   * Cap of 40, the name figure in the property metadata.
   */
  public void setName(String name) {
    this.name = modifyVarCharString("name", name, 40);
  }

  public BigInteger getSequence() {
    return this.sequence;
  }

  public void setSequence(BigInteger sequence) {
    this.sequence = sequence;
  }

  public String getStatusFlag() {
    return this.statusFlag;
  }

  public void setStatusFlag(String statusFlag) {
    this.statusFlag = statusFlag;
  }

  public String getTenderType() {
    return this.tenderType;
  }

  public void setTenderType(String tenderType) {
    this.tenderType = tenderType;
  }

  public Money getTenderControlTotalAmount() {
    return this.tenderControlTotalAmount;
  }

  public void setTenderControlTotalAmount(Money tenderControlTotalAmount) {
    this.tenderControlTotalAmount = tenderControlTotalAmount;
  }

  public DateTime getTransmissionDateTime() {
    return this.transmissionDateTime;
  }

  public void setTransmissionDateTime(DateTime transmissionDateTime) {
    this.transmissionDateTime = transmissionDateTime;
  }

  public Currency_Id getCurrencyId() {
    return this.currencyId;
  }

  /**
   * Accepts null; fetchCurrency handles a null id and an id whose isNull() is true the same way.
   */
  public void setCurrencyId(Currency_Id thisValue) {
    currencyId = thisValue;
  }

  /**
   * Returns null when the key is absent or isNull() is true, otherwise the entity from
   * Currency_Id.getEntity() cast to Currency; nothing is cached, so the lookup repeats on each
   * call.
   */
  public Currency fetchCurrency() {
    Currency_Id id = getCurrencyId();
    if ((id == null) || id.isNull()) {
      return null;
    }
    else {
      return (Currency)id.getEntity();
    }
  }

  /**
   * Delegates to abstractNewEntity in the base class and narrows the result to Cmpayment.
   */
  public Cmpayment newEntity() {
    return (Cmpayment)abstractNewEntity();
  }
}
