/*
 * Persistent entity for a retrospective effect, keyed by CmRetrospectiveEffect_Id. Getters call
 * verifyFreshState before they read, but setters do not. Each reference id treats a NULL-valued id
 * object as Java null, both when it is set and when it is read. Each fetch method loads the
 * referenced entity from its id and caches it, and the matching setter clears that cache.
 * setAbstractDTOValues is the add and change path: it may take a snapshot of the current state,
 * runs the prepare hook, updates the backend through the persistence strategy, and then copies the
 * DTO into the fields if the strategy allows it. getDTO is the reverse path and exports the
 * current field values. The persistence strategy is found once and then shared through a static
 * field.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;

public abstract class CmRetrospectiveEffect_Per extends CmRetrospectiveEffect_Impl implements CmRetrospectiveEffect, FrameworkBusinessEntity<CmRetrospectiveEffect> {

	@Override
    public com.norritec.base.api.datatypes.Money getCalculatedAmount() {
        verifyFreshState();
        return calculatedAmount;
    }

    public void setCalculatedAmount(com.norritec.base.api.datatypes.Money value) {
        // Setters assign directly, with no freshness check and no validation.
        calculatedAmount = value;
    }

    @Override
    public com.norritec.base.api.datatypes.Money getBsegTariffAmt() {
        verifyFreshState();
        return bsegTariffAmt;
    }

    public void setBsegTariffAmt(com.norritec.base.api.datatypes.Money value) {
        bsegTariffAmt = value;
    }

    @Override
    public com.norritec.base.api.datatypes.Money getCurrentAmount() {
        verifyFreshState();
        return currentAmount;
    }

    public void setCurrentAmount(com.norritec.base.api.datatypes.Money value) {
        currentAmount = value;
    }

    @Override
    public com.norritec.cm.api.lookup.RetroStatusFlgLookup getRetroStatusFlg() {
        verifyFreshState();
        return retroStatusFlg;
    }

    public void setRetroStatusFlg(com.norritec.cm.api.lookup.RetroStatusFlgLookup value) {
        retroStatusFlg = value;
    }

    @Override
    public com.norritec.ccb.domain.customerinfo.account.entity.Account getAccount() {
        verifyFreshState();
        return account;
    }

    public void setAccount(com.norritec.ccb.domain.customerinfo.account.entity.Account theValue) {
        // Keeps the account object and _id_account in step, and a null account clears both; getDTO
        // exports only the id.
        account = theValue;
        if (theValue == null) {
            _id_account = null;
        } else {
            _id_account = theValue.getId();
        }
    }

    @Override
    public com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id getServiceAgreementId() {
        verifyFreshState();
        // A NULL-valued id is reported as null, so callers need only a null check.
        if (serviceAgreementId != null && serviceAgreementId.isNull()) {
            return null;
        }
        return serviceAgreementId;
    }

    public void setServiceAgreementId(com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id newId) {
        // A NULL-valued id is stored as null, so the fields never hold a NULL id object.
        if (newId != null && newId.isNull()) {
            serviceAgreementId = null;
        } else {
            serviceAgreementId = newId;
        }
        // Clears the cached service agreement so the next fetch loads the entity for the new id.
        _opt_serviceAgreement = null;
    }

    @Override
    public com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement fetchServiceAgreement() {
        verifyFreshState();
        // Loads the entity only when nothing is cached and an id is set, and returns null when
        // there is no id. For example, after setServiceAgreementId(a) two fetches load a once, and
        // setServiceAgreementId(b) clears the cache so the next fetch loads b.
        if (_opt_serviceAgreement == null && serviceAgreementId != null) {
            _opt_serviceAgreement = (com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement) (serviceAgreementId
                    .getEntity());
        }
        return _opt_serviceAgreement;
    }

    @Override
    public com.norritec.ccb.domain.billing.bill.entity.Bill_Id getBillId() {
        verifyFreshState();
        // Same NULL-to-null handling as the service agreement id; setBillId and fetchBill follow
        // the same cache pattern.
        if (billId != null && billId.isNull()) {
            return null;
        }
        return billId;
    }

    public void setBillId(com.norritec.ccb.domain.billing.bill.entity.Bill_Id newId) {
        if (newId != null && newId.isNull()) {
            billId = null;
        } else {
            billId = newId;
        }
        _opt_bill = null;
    }

    @Override
    public com.norritec.ccb.domain.billing.bill.entity.Bill fetchBill() {
        verifyFreshState();
        if (_opt_bill == null && billId != null) {
            _opt_bill = (com.norritec.ccb.domain.billing.bill.entity.Bill) (billId.getEntity());
        }
        return _opt_bill;
    }

    @Override
    public com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id getAdjustmentTypeId() {
        verifyFreshState();
        // Same NULL-to-null handling and fetch cache pattern as the service agreement id, used
        // here for the adjustment type.
        if (adjustmentTypeId != null && adjustmentTypeId.isNull()) {
            return null;
        }
        return adjustmentTypeId;
    }

    public void setAdjustmentTypeId(com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id newId) {
        if (newId != null && newId.isNull()) {
            adjustmentTypeId = null;
        } else {
            adjustmentTypeId = newId;
        }
        _opt_adjustmentType = null;
    }

    @Override
    public com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType fetchAdjustmentType() {
        verifyFreshState();
        if (_opt_adjustmentType == null && adjustmentTypeId != null) {
            _opt_adjustmentType = (com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType) (adjustmentTypeId
                    .getEntity());
        }
        return _opt_adjustmentType;
    }

    @Override
    public com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id getAdjustmentId() {
        verifyFreshState();
        // Same NULL-to-null handling and fetch cache pattern, used here for the adjustment.
        if (adjustmentId != null && adjustmentId.isNull()) {
            return null;
        }
        return adjustmentId;
    }

    public void setAdjustmentId(com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id newId) {
        if (newId != null && newId.isNull()) {
            adjustmentId = null;
        } else {
            adjustmentId = newId;
        }
        _opt_adjustment = null;
    }

    @Override
    public com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment fetchAdjustment() {
        verifyFreshState();
        if (_opt_adjustment == null && adjustmentId != null) {
            _opt_adjustment = (com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment) (adjustmentId.getEntity());
        }
        return _opt_adjustment;
    }

    @Override
    public void setDTO(DataTransferObject<CmRetrospectiveEffect> dto) {
        setDTOEtc(dto);
    }

    @Override
    public CmRetrospectiveEffect_DTO getDTO() {
        verifyFreshState();
        // Builds a new DTO on each call. Reference ids go through their getters, so NULL ids are
        // exported as null, and the account is exported by its id only.
        CmRetrospectiveEffect_DTO dto = new CmRetrospectiveEffect_DTO();
        dto.setId(id);
        dto.setCalculatedAmount(calculatedAmount);
        dto.setBsegTariffAmt(bsegTariffAmt);
        dto.setCurrentAmount(currentAmount);
        dto.setRetroStatusFlg(retroStatusFlg);
        dto.setServiceAgreementId(this.getServiceAgreementId());
        dto.setBillId(this.getBillId());
        dto.setAdjustmentTypeId(this.getAdjustmentTypeId());
        dto.setAdjustmentId(this.getAdjustmentId());
        dto.setAccountId(_id_account);
        return dto;
    }

    public String entityName() {
        return "cmRetrospectiveEffect";
    }

    public CmRetrospectiveEffect_Id getId() {
        return id;
    }

    public BillSegment fetchIdBillSegment() {
        // Expects the id to be set, and uses the id's own lazy loading of the bill segment.
        return getId().getBillSegment();
    }

    @Override
    public void delete() {
        executeDelete();
    }

    public DataTransferObject<CmRetrospectiveEffect> setAbstractDTOValues(
            DataTransferObject<CmRetrospectiveEffect> newDto) {
        CmRetrospectiveEffect_DTO dto = (CmRetrospectiveEffect_DTO) newDto;
        // True when the id is null or a NULL-valued id; for example, a new entity whose id was
        // never set gets true, and its oldDTO stays null.
        boolean beingAdded = this.id == null || this.id.isNull();
        verifyFreshState();
        CmRetrospectiveEffect_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        // The snapshot is taken only for a change while change handling is enabled; on an add, or
        // when change handling is disabled, the method returns null.
        if (beingAdded || frameworkSession.isChangeHandlingDisabled()) {
        } else {
            // Taken before the prepare hook and the backend update, so it holds the values from
            // before the change.
            oldDTO = getDTO();
        }
        performPrepareAddOrChange(beingAdded, this, newDto);

        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        // The backend is updated before the fields are copied, and freshness is checked again
        // afterwards.
        persistenceStrategy.updatePersistentBackendForChange(dto);
        verifyFreshState();
        CmRetrospectiveEffect_Id proposedId = dto.getId();
        // The proposed id is validated only on an add and only when the strategy copies values
        // into the fields.
        if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null proposed id is passed as the NULL id, so validateIdOnAdd always gets a
            // non-null argument.
            this.validateIdOnAdd(entityName(), (proposedId == null ? CmRetrospectiveEffect_Id.NULL : proposedId));
        }
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A NULL-valued id is stored as null, which the beingAdded test on the next call
            // treats as not yet added.
            this.id = (proposedId == null || proposedId.isNull() ? null : proposedId);
            this.calculatedAmount = dto.getCalculatedAmount();
            this.bsegTariffAmt = dto.getBsegTariffAmt();
            this.currentAmount = dto.getCurrentAmount();
            this.retroStatusFlg = dto.getRetroStatusFlg();
            // Reference ids go through their setters, so NULL ids become null and each cached
            // entity is cleared.
            this.setServiceAgreementId(dto.getServiceAgreementId());
            this.setBillId(dto.getBillId());
            this.setAdjustmentTypeId(dto.getAdjustmentTypeId());
            this.setAdjustmentId(dto.getAdjustmentId());
            // The account id is set first and checked for an existing record, and only then is the
            // account object taken from the DTO.
            this._id_account = dto.getAccountId();
            validateForeignKeyExists(_id_account);
            this.account = dto.fetchAccount();
        }
        // Returns the snapshot from before the change, or null for an add or when change handling
        // is disabled.
        return oldDTO;
    }

    //*******************
    //	Fields

    private static PersistenceStrategy _persistenceStrategy;

    private CmRetrospectiveEffect_Id id;

    private com.norritec.base.api.datatypes.Money calculatedAmount;

    private com.norritec.base.api.datatypes.Money bsegTariffAmt;

    private com.norritec.base.api.datatypes.Money currentAmount;

    private com.norritec.cm.api.lookup.RetroStatusFlgLookup retroStatusFlg;

    /**
     * The account id is kept beside the account object because getDTO and setAbstractDTOValues
     * work with the id.
     */
    private com.norritec.ccb.domain.customerinfo.account.entity.Account_Id _id_account;

    private com.norritec.ccb.domain.customerinfo.account.entity.Account account;

    private com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id serviceAgreementId;

    /**
     * Each _opt_ field caches the entity loaded by its fetch method and is cleared by the matching
     * id setter.
     */
    private com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement _opt_serviceAgreement;

    private com.norritec.ccb.domain.billing.bill.entity.Bill_Id billId;

    private com.norritec.ccb.domain.billing.bill.entity.Bill _opt_bill;

    private com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id adjustmentTypeId;

    private com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType _opt_adjustmentType;

    private com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id adjustmentId;

    private com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment _opt_adjustment;

    public PersistenceStrategy getPersistenceStrategy() {
        // Found from the first instance that asks for it, then held in the static field and used
        // by every instance of the class.
        if (_persistenceStrategy == null) {
            _persistenceStrategy = determinePersistenceStrategy(this);
        }
        return _persistenceStrategy;
    }

    public CmRetrospectiveEffect_Per() {
        // Records freshness information for the new instance, which the getters check later
        // through verifyFreshState.
        storePersistentFreshnessInfo(this);
    }

}
