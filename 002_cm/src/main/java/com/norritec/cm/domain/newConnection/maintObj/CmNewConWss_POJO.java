package com.norritec.cm.domain.newConnection.maintObj;

/**
 * Plain holder for the same columns as the entity. Nothing is validated, every field starts as
 * null, and setters store the reference they are given.
 */
public class CmNewConWss_POJO {

    /**
     * Typed as CmNewConWss_POJO_Id, not CmNewConWss_Id. The POJO never holds the entity id type.
     */
    private CmNewConWss_POJO_Id id;

    /**
     * Getter for id field.
     */
    public CmNewConWss_POJO_Id getId() {
        return id;
    }

    /**
     * Setter for id field.
     */
    public void setId(CmNewConWss_POJO_Id newId) {
        id = newId;
    }

    private String accountId;

    /**
     * Getter for accountId field.
     */
    public String getAccountId() {
        return accountId;
    }

    /**
     * Setter for accountId field.
     */
    public void setAccountId(String value) {
        accountId = value;
    }

    /**
     * Amounts use com.ibm.icu.math.BigDecimal, matching the entity and DTO. A java.math.BigDecimal
     * must be converted before it is set here.
     */
    private com.ibm.icu.math.BigDecimal additionalPay;

    /**
     * Getter for additionalPay field.
     */
    public com.ibm.icu.math.BigDecimal getAdditionalPay() {
        return additionalPay;
    }

    /**
     * Setter for additionalPay field.
     */
    public void setAdditionalPay(com.ibm.icu.math.BigDecimal value) {
        additionalPay = value;
    }

    private String additionalPayDesc;

    /**
     * Getter for additionalPayDesc field.
     */
    public String getAdditionalPayDesc() {
        return additionalPayDesc;
    }

    /**
     * Setter for additionalPayDesc field.
     */
    public void setAdditionalPayDesc(String value) {
        additionalPayDesc = value;
    }

    private String additionalPayReceipt;

    /**
     * Getter for additionalPayReceipt field.
     */
    public String getAdditionalPayReceipt() {
        return additionalPayReceipt;
    }

    /**
     * Setter for additionalPayReceipt field.
     */
    public void setAdditionalPayReceipt(String value) {
        additionalPayReceipt = value;
    }

    /**
     * All dates here are date-only com.norritec Date values. Only creationDateTime carries a time of
     * day.
     */
    private com.norritec.base.api.datatypes.Date additionalPayReceiptDt;

    /**
     * Getter for additionalPayReceiptDt field.
     */
    public com.norritec.base.api.datatypes.Date getAdditionalPayReceiptDt() {
        return additionalPayReceiptDt;
    }

    /**
     * Setter for additionalPayReceiptDt field.
     */
    public void setAdditionalPayReceiptDt(com.norritec.base.api.datatypes.Date value) {
        additionalPayReceiptDt = value;
    }

    private com.norritec.base.api.datatypes.Date appliedDt;

    /**
     * Getter for appliedDt field.
     */
    public com.norritec.base.api.datatypes.Date getAppliedDt() {
        return appliedDt;
    }

    /**
     * Setter for appliedDt field.
     */
    public void setAppliedDt(com.norritec.base.api.datatypes.Date value) {
        appliedDt = value;
    }

    private String toDoCaseId;

    /**
     * Getter for toDoCaseId field.
     */
    public String getToDoCaseId() {
        return toDoCaseId;
    }

    /**
     * Setter for toDoCaseId field.
     */
    public void setToDoCaseId(String value) {
        toDoCaseId = value;
    }

    /**
     * This is the one DateTime field. Assigning a Date here does not compile.
     */
    private com.norritec.base.api.datatypes.DateTime creationDateTime;

    /**
     * Getter for creationDateTime field.
     */
    public com.norritec.base.api.datatypes.DateTime getCreationDateTime() {
        return creationDateTime;
    }

    /**
     * Setter for creationDateTime field.
     */
    public void setCreationDateTime(com.norritec.base.api.datatypes.DateTime value) {
        creationDateTime = value;
    }

    private com.norritec.base.api.datatypes.Date dateOfConnectionRelease;

    /**
     * Getter for dateOfConnectionRelease field.
     */
    public com.norritec.base.api.datatypes.Date getDateOfConnectionRelease() {
        return dateOfConnectionRelease;
    }

    /**
     * Setter for dateOfConnectionRelease field.
     */
    public void setDateOfConnectionRelease(com.norritec.base.api.datatypes.Date value) {
        dateOfConnectionRelease = value;
    }

    private String excpMsg;

    /**
     * Getter for excpMsg field.
     */
    public String getExcpMsg() {
        return excpMsg;
    }

    /**
     * Setter for excpMsg field.
     */
    public void setExcpMsg(String value) {
        excpMsg = value;
    }

    /**
     * The government flag is a plain String with no lookup type, so any value is accepted.
     */
    private String govtFlg;

    /**
     * Getter for govtFlg field.
     */
    public String getGovtFlg() {
        return govtFlg;
    }

    /**
     * Setter for govtFlg field.
     */
    public void setGovtFlg(String value) {
        govtFlg = value;
    }

    private String locationType;

    /**
     * Getter for locationType field.
     */
    public String getLocationType() {
        return locationType;
    }

    /**
     * Setter for locationType field.
     */
    public void setLocationType(String value) {
        locationType = value;
    }

    private String meterMake;

    /**
     * Getter for meterMake field.
     */
    public String getMeterMake() {
        return meterMake;
    }

    /**
     * Setter for meterMake field.
     */
    public void setMeterMake(String value) {
        meterMake = value;
    }

    private String meterType;

    /**
     * Getter for meterType field.
     */
    public String getMeterType() {
        return meterType;
    }

    /**
     * Setter for meterType field.
     */
    public void setMeterType(String value) {
        meterType = value;
    }

    private String orderId;

    /**
     * Getter for orderId field.
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * Setter for orderId field.
     */
    public void setOrderId(String value) {
        orderId = value;
    }

    private String paymentMode;

    /**
     * Getter for paymentMode field.
     */
    public String getPaymentMode() {
        return paymentMode;
    }

    /**
     * Setter for paymentMode field.
     */
    public void setPaymentMode(String value) {
        paymentMode = value;
    }

    private com.norritec.base.api.datatypes.Date receiptDt;

    /**
     * Getter for receiptDt field.
     */
    public com.norritec.base.api.datatypes.Date getReceiptDt() {
        return receiptDt;
    }

    /**
     * Setter for receiptDt field.
     */
    public void setReceiptDt(com.norritec.base.api.datatypes.Date value) {
        receiptDt = value;
    }

    private String receiptNumber;

    /**
     * Getter for receiptNumber field.
     */
    public String getReceiptNumber() {
        return receiptNumber;
    }

    /**
     * Setter for receiptNumber field.
     */
    public void setReceiptNumber(String value) {
        receiptNumber = value;
    }

    private com.norritec.base.api.datatypes.Date scoIssueDate;

    /**
     * Getter for scoIssueDate field.
     */
    public com.norritec.base.api.datatypes.Date getScoIssueDate() {
        return scoIssueDate;
    }

    /**
     * Setter for scoIssueDate field.
     */
    public void setScoIssueDate(com.norritec.base.api.datatypes.Date value) {
        scoIssueDate = value;
    }

    private String scoNumber;

    /**
     * Getter for scoNumber field.
     */
    public String getScoNumber() {
        return scoNumber;
    }

    /**
     * Setter for scoNumber field.
     */
    public void setScoNumber(String value) {
        scoNumber = value;
    }

    private String serialNumber;

    /**
     * Getter for serialNumber field.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Setter for serialNumber field.
     */
    public void setSerialNumber(String value) {
        serialNumber = value;
    }

    private String sourceCd;

    /**
     * Getter for sourceCd field.
     */
    public String getSourceCd() {
        return sourceCd;
    }

    /**
     * Setter for sourceCd field.
     */
    public void setSourceCd(String value) {
        sourceCd = value;
    }

    /**
     * The three-i spelling "Inititial" must match the entity and DTO accessor names. Renaming it
     * here alone breaks the one-to-one field pairing.
     */
    private com.ibm.icu.math.BigDecimal totInititalPayAmt;

    /**
     * Getter for totInititalPayAmt field.
     */
    public com.ibm.icu.math.BigDecimal getTotInititalPayAmt() {
        return totInititalPayAmt;
    }

    /**
     * Setter for totInititalPayAmt field.
     */
    public void setTotInititalPayAmt(com.ibm.icu.math.BigDecimal value) {
        totInititalPayAmt = value;
    }

    private String unauthorizedArea;

    /**
     * Getter for unauthorizedArea field.
     */
    public String getUnauthorizedArea() {
        return unauthorizedArea;
    }

    /**
     * Setter for unauthorizedArea field.
     */
    public void setUnauthorizedArea(String value) {
        unauthorizedArea = value;
    }

    /**
     * Held as the generic HibernatePOJOLookup, unlike the entity, which exposes WssStatFlgLookup.
     */
    private com.norritec.base.support.api.HibernatePOJOLookup wssStatFlg;

    /**
     * Getter for wssStatFlg field.
     */
    public com.norritec.base.support.api.HibernatePOJOLookup getWssStatFlg() {
        return wssStatFlg;
    }

    /**
     * Setter for wssStatFlg field.
     */
    public void setWssStatFlg(com.norritec.base.support.api.HibernatePOJOLookup value) {
        wssStatFlg = value;
    }

    /**
     * toString implementation for this entity.
     */
    @Override
    public String toString() {
        // The id must be set first: with id still null this call throws NullPointerException.
        // Example output: "Entity: " followed by id.toString().
        return new StringBuilder("Entity: ").append(id.toString()).toString();
    }
}
