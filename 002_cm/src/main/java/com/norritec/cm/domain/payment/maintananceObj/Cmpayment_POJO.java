/*
 * Plain holder for the same cmpayment values as Cmpayment_Per, without freshness checks,
 * persistence strategy or DTO handling. Each field has a getter and a setter that read and assign
 * it directly, so any value, including null, is stored as given. It differs from Cmpayment_Per in
 * its key types: it uses Cmpayment_POJO_Id and Currency_POJO_Id, which are string-backed ids, in
 * place of Cmpayment_Id and Currency_Id. Nothing here normalizes an isNull currency key to null or
 * caches a fetched Currency, so callers see exactly what was set.
 */
package com.norritec.cm.domain.payment.maintananceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_POJO_Id;

import java.math.BigInteger;

public class Cmpayment_POJO {
    /**
     * String-backed key for this row. toString dereferences it, so it must be set before the
     * object is printed or logged.
     */
    private Cmpayment_POJO_Id id;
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
    /**
     * BigInteger, so the value has no fixed width and cannot overflow the way an int or long
     * could.
     */
    private BigInteger sequence;
    private String statusFlag;
    private String tenderType;
    /**
     * Held as the framework Money type, which is kept apart from the currency key in currencyId;
     * nothing here checks that the two agree.
     */
    private Money tenderControlTotalAmount;
    private DateTime transmissionDateTime;
    /**
     * Currency key kept as a POJO id rather than a loaded Currency, so no lookup happens when it
     * is read.
     */
    private Currency_POJO_Id currencyId;

    public Cmpayment_POJO_Id getId() {
        return id;
    }

    public void setId(Cmpayment_POJO_Id newId) {
        id = newId;
    }

    public Date getAccountingDate() {
        return accountingDate;
    }

    public void setAccountingDate(Date value) {
        accountingDate = value;
    }

    public String getCharacteristicType() {
        return characteristicType;
    }

    public void setCharacteristicType(String value) {
        characteristicType = value;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public void setCheckNumber(String value) {
        checkNumber = value;
    }

    public DateTime getCreationDateTime() {
        return creationDateTime;
    }

    public void setCreationDateTime(DateTime value) {
        creationDateTime = value;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String value) {
        customerId = value;
    }

    public String getExternalBatchId() {
        return externalBatchId;
    }

    public void setExternalBatchId(String value) {
        externalBatchId = value;
    }

    public String getExternalReferenceId() {
        return externalReferenceId;
    }

    public void setExternalReferenceId(String value) {
        externalReferenceId = value;
    }

    public String getExternalSourceId() {
        return externalSourceId;
    }

    public void setExternalSourceId(String value) {
        externalSourceId = value;
    }

    public String getExternalTransmissionId() {
        return externalTransmissionId;
    }

    public void setExternalTransmissionId(String value) {
        externalTransmissionId = value;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String value) {
        matchType = value;
    }

    public String getMatchValue() {
        return matchValue;
    }

    public void setMatchValue(String value) {
        matchValue = value;
    }

    public String getMicrId() {
        return micrId;
    }

    public void setMicrId(String value) {
        micrId = value;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String value) {
        messageText = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public BigInteger getSequence() {
        return sequence;
    }

    public void setSequence(BigInteger value) {
        sequence = value;
    }

    public String getStatusFlag() {
        return statusFlag;
    }

    public void setStatusFlag(String value) {
        statusFlag = value;
    }

    public String getTenderType() {
        return tenderType;
    }

    public void setTenderType(String value) {
        tenderType = value;
    }

    public Money getTenderControlTotalAmount() {
        return tenderControlTotalAmount;
    }

    public void setTenderControlTotalAmount(Money value) {
        tenderControlTotalAmount = value;
    }

    public DateTime getTransmissionDateTime() {
        return transmissionDateTime;
    }

    public void setTransmissionDateTime(DateTime value) {
        transmissionDateTime = value;
    }

    public Currency_POJO_Id getCurrencyId() {
        return currencyId;
    }

    /**
     * Stores the key as given; unlike Cmpayment_Per.setCurrencyId, an id whose value is null is
     * not turned into a Java null here.
     */
    public void setCurrencyId(Currency_POJO_Id newId) {
        currencyId = newId;
    }

    /**
     * Builds "Entity: " followed by the id's own text, so the output depends only on the key and
     * not on any other field. With id still null, this throws NullPointerException.
     */
    public String toString() {
        return new StringBuilder("Entity: ").append(this.id.toString()).toString();
    }
}
