/*
 * Holds one editable copy of each CmLpsc value with plain getters and setters, starting from
 * non-null defaults except for the date and the bill id. The id and new-entity calls cast what the
 * base class returns to the CmLpsc types, and fetchBill loads the referenced Bill only when an id
 * is set.
 */
package com.norritec.cm.domain.billing.lpc;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.cm.api.lookup.LpcFlgLookup;
import com.norritec.cm.api.lookup.PrevCurrFlgLookup;

public class CmLpsc_DTO extends AbstractDataTransferObject<CmLpsc> {

    private Money osAmount = Money.ZERO;

    /**
     * Starts null, unlike the other values, so callers must check it before use.
     */
    private Date lpcDate = null;

    /**
     * Both lookups start as the instance built for an empty code, so reading a flag before setting
     * it gives that instance, not null.
     */
    private LpcFlgLookup lpcFlg = LookupHelper.getLookupInstance(LpcFlgLookup.class, "");

    private PrevCurrFlgLookup prevCurrFlg = LookupHelper.getLookupInstance(PrevCurrFlgLookup.class, "");

    private BigDecimal lpcAmount = BigDecimal.ZERO;

    private java.math.BigInteger osDays = java.math.BigInteger.ZERO;

    private Bool isLatePaymentCharge = Bool.FALSE;

    private String accountId = "";

    /**
     * No initializer, so null until set; fetchBill handles that case.
     */
    private Bill_Id billId;

    @Override
    public String entityName() {
        return "cmLpsc";
    }

    @Override
    public CmLpsc_Id getId() {
        return (CmLpsc_Id) getAbstractId();
    }

    public Money getOsAmount() {
        return osAmount;
    }

    public void setOsAmount(Money value) {
        osAmount = value;
    }

    public Date getLpcDate() {
        return lpcDate;
    }

    public void setLpcDate(Date value) {
        lpcDate = value;
    }

    public LpcFlgLookup getLpcFlg() {
        return lpcFlg;
    }

    public void setLpcFlg(LpcFlgLookup value) {
        lpcFlg = value;
    }

    public PrevCurrFlgLookup getPrevCurrFlg() {
        return prevCurrFlg;
    }

    public void setPrevCurrFlg(PrevCurrFlgLookup value) {
        prevCurrFlg = value;
    }

    public BigDecimal getLpcAmount() {
        return lpcAmount;
    }

    public void setLpcAmount(BigDecimal value) {
        lpcAmount = value;
    }

    public java.math.BigInteger getOsDays() {
        return osDays;
    }

    public void setOsDays(java.math.BigInteger value) {
        osDays = value;
    }

    public Bool getIsLatePaymentCharge() {
        return isLatePaymentCharge;
    }

    public void setIsLatePaymentCharge(Bool value) {
        isLatePaymentCharge = value;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String value) {
        accountId = value;
    }

    public Bill_Id getBillId() {
        return billId;
    }

    public void setBillId(Bill_Id theValue) {
        billId = theValue;
    }

    /**
     * Returns null when the id is missing or reports isNull; otherwise it resolves the id through
     * getEntity and casts the result to Bill.
     */
    public Bill fetchBill() {
        Bill_Id id = getBillId();

        if (id == null || id.isNull()) {
            return null;
        }
        return (Bill) id.getEntity();
    }

    @Override
    public CmLpsc newEntity() {
        // Casts the entity the base class creates to CmLpsc.
        return (CmLpsc) abstractNewEntity();
    }

}
