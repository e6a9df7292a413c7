/*
 * Plain mutable holder for one cmWmcrPay row, keyed by a CmWmcrPay_POJO_Id, with one private field
 * and one getter/setter pair per column. It carries the same field set as CmWmcrPay_Per, but its
 * accessors run no freshness check and keep no session state, so a read returns whatever was last
 * set. The payment status is held as a generic HibernatePOJOLookup rather than the typed
 * PaymentStatusLookup used by CmWmcrPay_Per. No call order is required, and every field stays null
 * until its setter is called.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.HibernatePOJOLookup;

public class CmWmcrPay_POJO {
    /**
     * Primary key wrapper; CmWmcrPay_POJO_IdType builds instances of this class from a string
     * value, and toString needs this field to be set.
     */
    private CmWmcrPay_POJO_Id id;

    private String accountId;
    private DateTime approveDateTime;
    private String approveUserID;
    private String businessObjectDataArea;
    private String division;
    private String createUserID;
    private DateTime creationDateTime;
    private String divisionOfficeId;
    private Money paymentAmount;
    private Date paymentDate;
    private String paymentEventId;
    private String paymentId;
    /**
     * Untyped lookup holder, so a caller reading the status here gets a HibernatePOJOLookup and
     * not a PaymentStatusLookup.
     */
    private HibernatePOJOLookup paymentStatus;
    private DateTime rejectionDateTime;
    private String rejectUserID;
    private String sdoCode;

    /**
     * Leaves every field null, id included, so setId must be called before toString.
     */
    public CmWmcrPay_POJO () {
    }

    public CmWmcrPay_POJO_Id getId() {
        return this.id;
    }

    /**
     * Stores the key as given, with no null check and no check against the 12-character FIELD_SIZE
     * declared by CmWmcrPay_POJO_Id.
     */
    public void setId(CmWmcrPay_POJO_Id newId) {
        this.id = newId;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setAccountId(String value) {
        this.accountId = value;
    }

    public DateTime getApproveDateTime() {
        return this.approveDateTime;
    }

    public void setApproveDateTime(DateTime value) {
        this.approveDateTime = value;
    }

    public String getApproveUserID() {
        return this.approveUserID;
    }

    public void setApproveUserID(String value) {
        this.approveUserID = value;
    }

    public String getBusinessObjectDataArea() {
        return this.businessObjectDataArea;
    }

    public void setBusinessObjectDataArea(String value) {
        this.businessObjectDataArea = value;
    }

    public String getDivision() {
        return this.division;
    }

    public void setDivision(String value) {
        this.division = value;
    }

    public String getCreateUserID() {
        return this.createUserID;
    }

    public void setCreateUserID(String value) {
        this.createUserID = value;
    }

    public DateTime getCreationDateTime() {
        return this.creationDateTime;
    }

    public void setCreationDateTime(DateTime value) {
        this.creationDateTime = value;
    }

    public String getDivisionOfficeId() {
        return this.divisionOfficeId;
    }

    public void setDivisionOfficeId(String value) {
        this.divisionOfficeId = value;
    }

    public Money getPaymentAmount() {
        return this.paymentAmount;
    }

    /**
     * The amount is stored as passed; no currency, sign or range rule is applied here.
     */
    public void setPaymentAmount(Money value) {
        this.paymentAmount = value;
    }

    public Date getPaymentDate() {
        return this.paymentDate;
    }

    public void setPaymentDate(Date value) {
        this.paymentDate = value;
    }

    public String getPaymentEventId() {
        return this.paymentEventId;
    }

    public void setPaymentEventId(String value) {
        this.paymentEventId = value;
    }

    public String getPaymentId() {
        return this.paymentId;
    }

    public void setPaymentId(String value) {
        this.paymentId = value;
    }

    public HibernatePOJOLookup getPaymentStatus() {
        return this.paymentStatus;
    }

    public void setPaymentStatus(HibernatePOJOLookup value) {
        this.paymentStatus = value;
    }

    public DateTime getRejectionDateTime() {
        return this.rejectionDateTime;
    }

    public void setRejectionDateTime(DateTime value) {
        this.rejectionDateTime = value;
    }

    public String getRejectUserID() {
        return this.rejectUserID;
    }

    public void setRejectUserID(String value) {
        this.rejectUserID = value;
    }

    public String getSdoCode() {
        return this.sdoCode;
    }

    public void setSdoCode(String value) {
        this.sdoCode = value;
    }

    /**
     * Describes the row only by its key, for example "Entity: " followed by id.toString(); while
     * id is still null this call throws NullPointerException.
     */
    @Override
    public String toString() {
        StringBuilder ret = new StringBuilder();
        ret.append("Entity: ").append(this.id.toString());
        return ret.toString();
    }
}
