/*
 * Plain data holder for a retrospective effect. It holds a composite id, three Money amounts, a
 * status lookup, an account object, and the ids of a service agreement, a bill, an adjustment type
 * and an adjustment. Every getter and setter reads or writes one field directly, with no checks,
 * no freshness tests and no lazy loading. The account is held as a whole Account_POJO, while the
 * other references are held only as POJO ids, and the status is held as a general
 * HibernatePOJOLookup instead of a typed lookup.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

public class CmRetrospectiveEffect_POJO {

    public CmRetrospectiveEffect_POJO_Id getId() {
        return id;
    }

    public void setId(CmRetrospectiveEffect_POJO_Id newId) {
        id = newId;
    }

    public com.norritec.base.api.datatypes.Money getCalculatedAmount() {
        return calculatedAmount;
    }

    public void setCalculatedAmount(com.norritec.base.api.datatypes.Money value) {
        calculatedAmount = value;
    }

    public com.norritec.base.api.datatypes.Money getBsegTariffAmt() {
        return bsegTariffAmt;
    }

    public void setBsegTariffAmt(com.norritec.base.api.datatypes.Money value) {
        bsegTariffAmt = value;
    }

    public com.norritec.base.api.datatypes.Money getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(com.norritec.base.api.datatypes.Money value) {
        currentAmount = value;
    }

    /**
     * Typed as the general HibernatePOJOLookup, so any lookup value can be stored here.
     */
    public com.norritec.base.support.api.HibernatePOJOLookup getRetroStatusFlg() {
        return retroStatusFlg;
    }

    public void setRetroStatusFlg(com.norritec.base.support.api.HibernatePOJOLookup value) {
        retroStatusFlg = value;
    }

    /**
     * The only reference held as a full object and not as an id.
     */
    public com.norritec.ccb.domain.customerinfo.account.entity.Account_POJO getAccount() {
        return account;
    }

    public void setAccount(com.norritec.ccb.domain.customerinfo.account.entity.Account_POJO theValue) {
        account = theValue;
    }

    public com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_POJO_Id getServiceAgreementId() {
        return serviceAgreementId;
    }

    public void setServiceAgreementId(com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_POJO_Id newId) {
        serviceAgreementId = newId;
    }

    public com.norritec.ccb.domain.billing.bill.entity.Bill_POJO_Id getBillId() {
        return billId;
    }

    public void setBillId(com.norritec.ccb.domain.billing.bill.entity.Bill_POJO_Id newId) {
        billId = newId;
    }

    public com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_POJO_Id getAdjustmentTypeId() {
        return adjustmentTypeId;
    }

    public void setAdjustmentTypeId(com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_POJO_Id newId) {
        adjustmentTypeId = newId;
    }

    public com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_POJO_Id getAdjustmentId() {
        return adjustmentId;
    }

    public void setAdjustmentId(com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_POJO_Id newId) {
        adjustmentId = newId;
    }

    public String toString() {
        // Expects id to be set first; the text is "Entity: " followed by the id's own string form.
        return new StringBuilder("Entity: ").append(id.toString()).toString();
    }

    //*******************
    //	Fields

    private CmRetrospectiveEffect_POJO_Id id;

    /**
     * The three amount fields hold Money values exactly as their setters receive them; nothing
     * here computes or relates them.
     */
    private com.norritec.base.api.datatypes.Money calculatedAmount;

    private com.norritec.base.api.datatypes.Money bsegTariffAmt;

    private com.norritec.base.api.datatypes.Money currentAmount;

    private com.norritec.base.support.api.HibernatePOJOLookup retroStatusFlg;

    private com.norritec.ccb.domain.customerinfo.account.entity.Account_POJO account;

    /**
     * References to other records are held only as ids, and nothing here loads the records they
     * point to.
     */
    private com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_POJO_Id serviceAgreementId;

    private com.norritec.ccb.domain.billing.bill.entity.Bill_POJO_Id billId;

    private com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_POJO_Id adjustmentTypeId;

    private com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_POJO_Id adjustmentId;

}
