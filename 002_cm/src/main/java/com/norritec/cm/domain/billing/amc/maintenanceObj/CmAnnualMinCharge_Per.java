/*
 * Holds the stored fields of one annual minimum charge record: bill and bill segment ids, segment
 * status, energy charge and AMC amounts with their running totals, day count, dates and links to a
 * service agreement and an account. Getters other than getId call verifyFreshState before
 * returning a field, while setters assign directly. The service agreement and account links are
 * kept as ids, and each id has a lazily fetched entity cache that its setter clears.
 * setAbstractDTOValues is the write path: it snapshots the old values, runs the framework's
 * prepare step, hands the DTO to the persistence strategy and then copies the DTO into the fields.
 */
package com.norritec.cm.domain.billing.amc.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

import java.math.BigInteger;

public abstract class CmAnnualMinCharge_Per extends CmAnnualMinCharge_Impl implements CmAnnualMinCharge, FrameworkBusinessEntity<CmAnnualMinCharge> {

    /**
     * Static, so one strategy is shared by every instance once getPersistenceStrategy has resolved
     * it.
     */
    private static PersistenceStrategy _persistenceStrategy;
    
    private CmAnnualMinCharge_Id id;
    private String billId;
    private String billSegmentId;
    private BillSegmentStatusLookup billSegmentStatus;
    private Money energyChargeAmt;
    private Money cumEnergyChargeAmt;
    private Money amcAmtPerBP;
    private Money cumAmcAmtPerBP;
    private Money amcBillAmt;
    private Money cumAmcBillAmt;
    private BigInteger bsegHdrNbr;
    private BigInteger consDays;
    private DateTime creationDateTime;
    private Date amcStartDate;
    private Date amcEndDate;
    private ServiceAgreement_Id serviceAgreementId;
    /**
     * Cache of the entity behind serviceAgreementId, filled by fetchServiceAgreement and reset to
     * null whenever the id is set.
     */
    private ServiceAgreement _opt_serviceAgreement;
    private Account_Id accountId;
    private Account _opt_account;

    public CmAnnualMinCharge_Per() {
        // Runs before any getter can call verifyFreshState, so freshness info exists from
        // construction onward.
        storePersistentFreshnessInfo(this);
    }

    public PersistenceStrategy getPersistenceStrategy() {
        // Resolved only on the first call, from whichever instance makes it; later calls on any
        // instance reuse that result.
        if (_persistenceStrategy == null) {
            _persistenceStrategy = determinePersistenceStrategy(this);
        }

        return _persistenceStrategy;
    }

    /**
     * Unlike the other getters, this one skips verifyFreshState, so the id stays readable in any
     * state.
     */
    public CmAnnualMinCharge_Id getId() {
        return this.id;
    }

    public void setId(CmAnnualMinCharge_Id newId) {
        this.id = newId;
    }

    public String getBillId() {
        
        // Each field getter below follows this pattern: check freshness, then return the stored
        // value unchanged.
        verifyFreshState();
        return this.billId;
    }

    public void setBillId(String value) {
        this.billId = value;
    }

    public String getBillSegmentId() {
        
        verifyFreshState();
        return this.billSegmentId;
    }

    public void setBillSegmentId(String value) {
        this.billSegmentId = value;
    }

    public BillSegmentStatusLookup getBillSegmentStatus() {
        
        verifyFreshState();
        return this.billSegmentStatus;
    }

    public void setBillSegmentStatus(BillSegmentStatusLookup value) {
        this.billSegmentStatus = value;
    }

    public Money getEnergyChargeAmt() {
        
        verifyFreshState();
        return this.energyChargeAmt;
    }

    public void setEnergyChargeAmt(Money value) {
        this.energyChargeAmt = value;
    }

    public Money getCumEnergyChargeAmt() {
        
        verifyFreshState();
        return this.cumEnergyChargeAmt;
    }

    public void setCumEnergyChargeAmt(Money value) {
        this.cumEnergyChargeAmt = value;
    }

    public Money getAmcAmtPerBP() {
        
        verifyFreshState();
        return this.amcAmtPerBP;
    }

    public void setAmcAmtPerBP(Money value) {
        this.amcAmtPerBP = value;
    }

    public Money getCumAmcAmtPerBP() {
        
        verifyFreshState();
        return this.cumAmcAmtPerBP;
    }

    public void setCumAmcAmtPerBP(Money value) {
        this.cumAmcAmtPerBP = value;
    }

    public Money getAmcBillAmt() {
        
        verifyFreshState();
        return this.amcBillAmt;
    }

    public void setAmcBillAmt(Money value) {
        this.amcBillAmt = value;
    }

    public Money getCumAmcBillAmt() {
        
        verifyFreshState();
        return this.cumAmcBillAmt;
    }

    public void setCumAmcBillAmt(Money value) {
        this.cumAmcBillAmt = value;
    }

    public BigInteger getBsegHdrNbr() {
        
        verifyFreshState();
        return this.bsegHdrNbr;
    }

    public void setBsegHdrNbr(BigInteger value) {
        this.bsegHdrNbr = value;
    }

    public BigInteger getConsDays() {
        
        verifyFreshState();
        return this.consDays;
    }

    public void setConsDays(BigInteger value) {
        this.consDays = value;
    }

    public DateTime getCreationDateTime() {
        
        verifyFreshState();
        return this.creationDateTime;
    }

    public void setCreationDateTime(DateTime value) {
        this.creationDateTime = value;
    }

    public Date getAmcStartDate() {
        
        verifyFreshState();
        return this.amcStartDate;
    }

    public void setAmcStartDate(Date value) {
        this.amcStartDate = value;
    }

    public Date getAmcEndDate() {
        
        verifyFreshState();
        return this.amcEndDate;
    }

    public void setAmcEndDate(Date value) {
        this.amcEndDate = value;
    }

    public ServiceAgreement_Id getServiceAgreementId() {
        
        verifyFreshState();
        // An id object whose isNull() is true is reported as plain null, so callers test only for
        // null to mean "no service agreement".
        if (this.serviceAgreementId != null && this.serviceAgreementId.isNull()) {
            return null;
        }

        return this.serviceAgreementId;
    }

    public void setServiceAgreementId(ServiceAgreement_Id newId) {

        // Normalizes on the way in as well: a null-valued id is stored as null, and any other id,
        // including null itself, is stored as given.
        if (newId != null && newId.isNull()) {
            this.serviceAgreementId = null;
        }
        else {
            this.serviceAgreementId = newId;
        }

        // The cached entity is dropped even if the id did not change, so the next fetch looks the
        // entity up again for the current id.
        this._opt_serviceAgreement = null;
    }

    public ServiceAgreement fetchServiceAgreement() {

        verifyFreshState();

        // Looks the entity up at most once per id; returns null without a lookup when no id is
        // set.
        if ((this._opt_serviceAgreement == null) && (this.serviceAgreementId != null)) {
            this._opt_serviceAgreement = (ServiceAgreement) this.serviceAgreementId.getEntity();
        }

        return this._opt_serviceAgreement;
    }

    public Account_Id getAccountId() {
        
        verifyFreshState();
        // Same null-valued-id rule as getServiceAgreementId, applied to the account link.
        if (this.accountId != null && this.accountId.isNull()) {
            return null;
        }

        return this.accountId;
    }

    public void setAccountId(Account_Id newId) {

        if (newId != null && newId.isNull()) {
            this.accountId = null;
        }
        else {
            this.accountId = newId;
        }

        // Dropping the cached account keeps fetchAccount from returning the entity of a previous
        // id.
        this._opt_account = null;
    }

    public Account fetchAccount() {

        verifyFreshState();

        // One lookup per id set; null id gives a null result.
        if ((this._opt_account == null) && (this.accountId != null)) {
            this._opt_account = (Account) this.accountId.getEntity();
        }

        return this._opt_account;
    }

    public void setDTO(DataTransferObject<CmAnnualMinCharge> dto) {
        setDTOEtc(dto);
    }

    public CmAnnualMinCharge_DTO getDTO() {
        // Builds a new DTO from the current fields; the two link ids go through their getters so
        // that null-valued ids come out as null.
        verifyFreshState();

        CmAnnualMinCharge_DTO dto = new CmAnnualMinCharge_DTO();

        dto.setId(this.id);
        dto.setBillId(this.billId);
        dto.setBillSegmentId(this.billSegmentId);
        dto.setBillSegmentStatus(this.billSegmentStatus);
        dto.setEnergyChargeAmt(this.energyChargeAmt);
        dto.setCumEnergyChargeAmt(this.cumEnergyChargeAmt);
        dto.setAmcAmtPerBP(this.amcAmtPerBP);
        dto.setCumAmcAmtPerBP(this.cumAmcAmtPerBP);
        dto.setAmcBillAmt(this.amcBillAmt);
        dto.setCumAmcBillAmt(this.cumAmcBillAmt);
        dto.setBsegHdrNbr(this.bsegHdrNbr);
        dto.setConsDays(this.consDays);
        dto.setCreationDateTime(this.creationDateTime);
        dto.setAmcStartDate(this.amcStartDate);
        dto.setAmcEndDate(this.amcEndDate);
        dto.setServiceAgreementId(this.getServiceAgreementId());
        dto.setAccountId(this.getAccountId());

        return dto;
    }

    public String entityName() {

        return "cmAnnualMinCharge";
    }

    public void delete() {

        executeDelete();
    }

    public DataTransferObject<CmAnnualMinCharge> setAbstractDTOValues(DataTransferObject<CmAnnualMinCharge> newDto) {

        // The incoming DTO must be a CmAnnualMinCharge_DTO, or this cast throws
        // ClassCastException.
        CmAnnualMinCharge_DTO dto = (CmAnnualMinCharge_DTO) newDto;

        // A record with no id or a null-valued id is treated as an add; any other record is
        // treated as a change.
        boolean beingAdded = this.id == null || this.id.isNull();

        verifyFreshState();
        CmAnnualMinCharge_DTO oldDTO = null;
        FrameworkSession frameworkSession = (com.norritec.base.support.context.FrameworkSession)getSession();
        // The old-value snapshot is taken only for changes with change handling enabled, so adds
        // and disabled sessions return null.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }
        // Prepare runs before the backend update and before the fields are copied, so it sees this
        // record's old values alongside the new DTO.
        performPrepareAddOrChange(beingAdded, this, newDto);
        
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        persistenceStrategy.updatePersistentBackendForChange(dto);

        verifyFreshState();
        CmAnnualMinCharge_Id proposedId = dto.getId();

        // On add, a missing proposed id is checked as CmAnnualMinCharge_Id.NULL instead of null.
        if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            this.validateIdOnAdd(entityName(), (proposedId == null ? CmAnnualMinCharge_Id.NULL : proposedId));
        }

        // Fields are overwritten only when the strategy asks for it; otherwise only the backend
        // update above has used the DTO.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null-valued proposed id is stored as null, which keeps the record counted as
            // "being added" on a later call.
            this.id = (proposedId == null || proposedId.isNull() ? null : proposedId);
            this.billId = dto.getBillId();
            this.billSegmentId = dto.getBillSegmentId();
            this.billSegmentStatus = dto.getBillSegmentStatus();
            this.energyChargeAmt = dto.getEnergyChargeAmt();
            this.cumEnergyChargeAmt = dto.getCumEnergyChargeAmt();
            this.amcAmtPerBP = dto.getAmcAmtPerBP();
            this.cumAmcAmtPerBP = dto.getCumAmcAmtPerBP();
            this.amcBillAmt = dto.getAmcBillAmt();
            this.cumAmcBillAmt = dto.getCumAmcBillAmt();
            this.bsegHdrNbr = dto.getBsegHdrNbr();
            this.consDays = dto.getConsDays();
            this.creationDateTime = dto.getCreationDateTime();
            this.amcStartDate = dto.getAmcStartDate();
            this.amcEndDate = dto.getAmcEndDate();
            // Routed through the setters so the id is normalized and the cached entity is cleared
            // in the same step.
            this.setServiceAgreementId(dto.getServiceAgreementId());
            this.setAccountId(dto.getAccountId());
        }

        // The snapshot of the values before this change, or null as described above.
        return oldDTO;
    }
}
