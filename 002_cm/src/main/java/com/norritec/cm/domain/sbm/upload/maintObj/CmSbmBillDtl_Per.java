package com.norritec.cm.domain.sbm.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.StatusSbmFlgLookup;

/**
 * Persistent base for CmSbmBillDtl. It holds the column values. Every getter except getId runs
 * verifyFreshState before reading; the setters only assign and check nothing.
 */
public abstract class CmSbmBillDtl_Per
        extends CmSbmBillDtl_Impl
        implements CmSbmBillDtl, FrameworkBusinessEntity<CmSbmBillDtl> {
    /**
     * One strategy shared by every instance of the class. It is resolved on first request and
     * reused after that.
     */
    private static PersistenceStrategy _persistenceStrategy;

    /**
     * An entity with a null id, or with an id whose isNull is true, is treated as not yet added
     * (see setAbstractDTOValues).
     */
    private CmSbmBillDtl_Id id;

    private BigDecimal acmRbtAmt;

    private BigDecimal adjAftLastBill;

    private String billBasis;

    private BigDecimal capRntAmt;

    private BigDecimal capSchgAmt;

    private BigDecimal demandChgAmt;

    private BigDecimal edAmt;

    private BigDecimal energyChgAmt;

    private BigDecimal excLdSchgAmt;

    private BigDecimal fixedChgAmt;

    private BigDecimal fsaAmt;

    private BigDecimal govtSubAmt;

    private BigDecimal lpcRate;

    private BigDecimal minChgAmt;

    private BigDecimal mtaxAmt;

    private BigDecimal mtrRntAmt;

    private BigDecimal payAftLastBill;

    private BigDecimal provBillCancelAmt;

    private BigDecimal rebateSolrAmt;

    private BigDecimal rebateWmnAmt;

    private BigDecimal sbmlpcAmt;

    private StatusSbmFlgLookup statusSbmFlg;

    private BigDecimal svcRntAmt;

    /**
    * Constructor.
    */
    public CmSbmBillDtl_Per() {

        // Freshness info is stored here so it exists before any getter or getDTO runs
        // verifyFreshState.
        storePersistentFreshnessInfo(this);
    }

    // Begin persistence mechanism
    /**
    * Returns the PersistenceStrategy for the business entity.
    */
    public PersistenceStrategy getPersistenceStrategy() {

        // Only the first call resolves the strategy. Every later call, from any instance, returns
        // the stored one.
        if ( _persistenceStrategy == null ) {
            _persistenceStrategy = determinePersistenceStrategy(this);
        }
        return _persistenceStrategy;
    } // getPersistenceStrategy

    // End persistence mechanism

    /**
    * Getter for id
    */
    public CmSbmBillDtl_Id getId() {

        // This getter has no freshness check, unlike the others, so the key can always be read.
        return id;
    } // getId

    /**
    * Setter for id
    */
    public void setId(CmSbmBillDtl_Id newId) {

        id = newId;
    } // setId

    /**
    * Getter for acmRbtAmt
    */
    public BigDecimal getAcmRbtAmt() {

        // The freshness check runs before the value is read. Every getter below and getDTO do the
        // same.
        verifyFreshState();
        return acmRbtAmt;
    } // getAcmRbtAmt

    /**
    * Setter for acmRbtAmt
    */
    public void setAcmRbtAmt(BigDecimal value) {

        // No freshness check or validation runs here, and null is stored as given. The same holds
        // for every setter in this class.
        acmRbtAmt = value;
    } // setAcmRbtAmt

    /**
    * Getter for adjAftLastBill
    */
    public BigDecimal getAdjAftLastBill() {

        verifyFreshState();
        return adjAftLastBill;
    } // getAdjAftLastBill

    /**
    * Setter for adjAftLastBill
    */
    public void setAdjAftLastBill(BigDecimal value) {

        adjAftLastBill = value;
    } // setAdjAftLastBill

    /**
    * Getter for billBasis
    */
    public String getBillBasis() {

        verifyFreshState();
        return billBasis;
    } // getBillBasis

    /**
    * Setter for billBasis
    */
    public void setBillBasis(String value) {

        billBasis = value;
    } // setBillBasis

    /**
    * Getter for capRntAmt
    */
    public BigDecimal getCapRntAmt() {

        verifyFreshState();
        return capRntAmt;
    } // getCapRntAmt

    /**
    * Setter for capRntAmt
    */
    public void setCapRntAmt(BigDecimal value) {

        capRntAmt = value;
    } // setCapRntAmt

    /**
    * Getter for capSchgAmt
    */
    public BigDecimal getCapSchgAmt() {

        verifyFreshState();
        return capSchgAmt;
    } // getCapSchgAmt

    /**
    * Setter for capSchgAmt
    */
    public void setCapSchgAmt(BigDecimal value) {

        capSchgAmt = value;
    } // setCapSchgAmt

    /**
    * Getter for demandChgAmt
    */
    public BigDecimal getDemandChgAmt() {

        verifyFreshState();
        return demandChgAmt;
    } // getDemandChgAmt

    /**
    * Setter for demandChgAmt
    */
    public void setDemandChgAmt(BigDecimal value) {

        demandChgAmt = value;
    } // setDemandChgAmt

    /**
    * Getter for edAmt
    */
    public BigDecimal getEdAmt() {

        verifyFreshState();
        return edAmt;
    } // getEdAmt

    /**
    * Setter for edAmt
    */
    public void setEdAmt(BigDecimal value) {

        edAmt = value;
    } // setEdAmt

    /**
    * Getter for energyChgAmt
    */
    public BigDecimal getEnergyChgAmt() {

        verifyFreshState();
        return energyChgAmt;
    } // getEnergyChgAmt

    /**
    * Setter for energyChgAmt
    */
    public void setEnergyChgAmt(BigDecimal value) {

        energyChgAmt = value;
    } // setEnergyChgAmt

    /**
    * Getter for excLdSchgAmt
    */
    public BigDecimal getExcLdSchgAmt() {

        verifyFreshState();
        return excLdSchgAmt;
    } // getExcLdSchgAmt

    /**
    * Setter for excLdSchgAmt
    */
    public void setExcLdSchgAmt(BigDecimal value) {

        excLdSchgAmt = value;
    } // setExcLdSchgAmt

    /**
    * Getter for fixedChgAmt
    */
    public BigDecimal getFixedChgAmt() {

        verifyFreshState();
        return fixedChgAmt;
    } // getFixedChgAmt

    /**
    * Setter for fixedChgAmt
    */
    public void setFixedChgAmt(BigDecimal value) {

        fixedChgAmt = value;
    } // setFixedChgAmt

    /**
    * Getter for fsaAmt
    */
    public BigDecimal getFsaAmt() {

        verifyFreshState();
        return fsaAmt;
    } // getFsaAmt

    /**
    * Setter for fsaAmt
    */
    public void setFsaAmt(BigDecimal value) {

        fsaAmt = value;
    } // setFsaAmt

    /**
    * Getter for govtSubAmt
    */
    public BigDecimal getGovtSubAmt() {

        verifyFreshState();
        return govtSubAmt;
    } // getGovtSubAmt

    /**
    * Setter for govtSubAmt
    */
    public void setGovtSubAmt(BigDecimal value) {

        govtSubAmt = value;
    } // setGovtSubAmt

    /**
    * Getter for lpcRate
    */
    public BigDecimal getLpcRate() {

        verifyFreshState();
        return lpcRate;
    } // getLpcRate

    /**
    * Setter for lpcRate
    */
    public void setLpcRate(BigDecimal value) {

        lpcRate = value;
    } // setLpcRate

    /**
    * Getter for minChgAmt
    */
    public BigDecimal getMinChgAmt() {

        verifyFreshState();
        return minChgAmt;
    } // getMinChgAmt

    /**
    * Setter for minChgAmt
    */
    public void setMinChgAmt(BigDecimal value) {

        minChgAmt = value;
    } // setMinChgAmt

    /**
    * Getter for mtaxAmt
    */
    public BigDecimal getMtaxAmt() {

        verifyFreshState();
        return mtaxAmt;
    } // getMtaxAmt

    /**
    * Setter for mtaxAmt
    */
    public void setMtaxAmt(BigDecimal value) {

        mtaxAmt = value;
    } // setMtaxAmt

    /**
    * Getter for mtrRntAmt
    */
    public BigDecimal getMtrRntAmt() {

        verifyFreshState();
        return mtrRntAmt;
    } // getMtrRntAmt

    /**
    * Setter for mtrRntAmt
    */
    public void setMtrRntAmt(BigDecimal value) {

        mtrRntAmt = value;
    } // setMtrRntAmt

    /**
    * Getter for payAftLastBill
    */
    public BigDecimal getPayAftLastBill() {

        verifyFreshState();
        return payAftLastBill;
    } // getPayAftLastBill

    /**
    * Setter for payAftLastBill
    */
    public void setPayAftLastBill(BigDecimal value) {

        payAftLastBill = value;
    } // setPayAftLastBill

    /**
    * Getter for provBillCancelAmt
    */
    public BigDecimal getProvBillCancelAmt() {

        verifyFreshState();
        return provBillCancelAmt;
    } // getProvBillCancelAmt

    /**
    * Setter for provBillCancelAmt
    */
    public void setProvBillCancelAmt(BigDecimal value) {

        provBillCancelAmt = value;
    } // setProvBillCancelAmt

    /**
    * Getter for rebateSolrAmt
    */
    public BigDecimal getRebateSolrAmt() {

        verifyFreshState();
        return rebateSolrAmt;
    } // getRebateSolrAmt

    /**
    * Setter for rebateSolrAmt
    */
    public void setRebateSolrAmt(BigDecimal value) {

        rebateSolrAmt = value;
    } // setRebateSolrAmt

    /**
    * Getter for rebateWmnAmt
    */
    public BigDecimal getRebateWmnAmt() {

        verifyFreshState();
        return rebateWmnAmt;
    } // getRebateWmnAmt

    /**
    * Setter for rebateWmnAmt
    */
    public void setRebateWmnAmt(BigDecimal value) {

        rebateWmnAmt = value;
    } // setRebateWmnAmt

    /**
    * Getter for sbmlpcAmt
    */
    public BigDecimal getSbmlpcAmt() {

        verifyFreshState();
        return sbmlpcAmt;
    } // getSbmlpcAmt

    /**
    * Setter for sbmlpcAmt
    */
    public void setSbmlpcAmt(BigDecimal value) {

        sbmlpcAmt = value;
    } // setSbmlpcAmt

    /**
    * Getter for statusSbmFlg
    */
    public StatusSbmFlgLookup getStatusSbmFlg() {

        verifyFreshState();
        return statusSbmFlg;
    } // getStatusSbmFlg

    /**
    * Setter for statusSbmFlg
    */
    public void setStatusSbmFlg(StatusSbmFlgLookup value) {

        statusSbmFlg = value;
    } // setStatusSbmFlg

    /**
    * Getter for svcRntAmt
    */
    public BigDecimal getSvcRntAmt() {

        verifyFreshState();
        return svcRntAmt;
    } // getSvcRntAmt

    /**
    * Setter for svcRntAmt
    */
    public void setSvcRntAmt(BigDecimal value) {

        svcRntAmt = value;
    } // setSvcRntAmt

    /**
    * Sets the entity's values from the given data transfer object.
    */
    public void setDTO(DataTransferObject<CmSbmBillDtl> dto) {

        // All of the work is delegated to setDTOEtc.
        setDTOEtc(dto);
    } // setDTO

    /**
    * Returns a DTO containing the entity's current values.
    */
    public CmSbmBillDtl_DTO getDTO() {

        // One freshness check covers the whole snapshot, because the fields below are read
        // directly and not through the getters.
        verifyFreshState();
        CmSbmBillDtl_DTO dto = new CmSbmBillDtl_DTO();
        // This field list must match the copy-back list in setAbstractDTOValues. A new column
        // needs a line in both places.
        dto.setId(id);
        dto.setAcmRbtAmt(acmRbtAmt);
        dto.setAdjAftLastBill(adjAftLastBill);
        dto.setBillBasis(billBasis);
        dto.setCapRntAmt(capRntAmt);
        dto.setCapSchgAmt(capSchgAmt);
        dto.setDemandChgAmt(demandChgAmt);
        dto.setEdAmt(edAmt);
        dto.setEnergyChgAmt(energyChgAmt);
        dto.setExcLdSchgAmt(excLdSchgAmt);
        dto.setFixedChgAmt(fixedChgAmt);
        dto.setFsaAmt(fsaAmt);
        dto.setGovtSubAmt(govtSubAmt);
        dto.setLpcRate(lpcRate);
        dto.setMinChgAmt(minChgAmt);
        dto.setMtaxAmt(mtaxAmt);
        dto.setMtrRntAmt(mtrRntAmt);
        dto.setPayAftLastBill(payAftLastBill);
        dto.setProvBillCancelAmt(provBillCancelAmt);
        dto.setRebateSolrAmt(rebateSolrAmt);
        dto.setRebateWmnAmt(rebateWmnAmt);
        dto.setSbmlpcAmt(sbmlpcAmt);
        dto.setStatusSbmFlg(statusSbmFlg);
        dto.setSvcRntAmt(svcRntAmt);

        return dto;
    } // getDTO

    /**
    * Returns the name of the entity.
    */
    public String entityName() {

        // This name is passed to validateIdOnAdd when a new entity's id is checked.
        return "cmSbmBillDtl";
    } // entityName

    /**
    * Fetches the owning header from the id.
    */
    public CmSbmHdr fetchIdSbmBillID() {

        // Throws NullPointerException while the id is null, that is, before the entity has an id.
        return getId().getSbmBillID();
    }

    /**
    * Returns the lists that own this entity.
    */
    public final java.util.List<SimpleEntityList<CmSbmBillDtl>> getOwningLists() {

        // The list holds at most one entry: the owning header's CmSbmBillDtls list.
        java.util.List<SimpleEntityList<CmSbmBillDtl>> owners = new java.util.ArrayList<SimpleEntityList<CmSbmBillDtl>>();

        com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr myCmSbmHdr = getId().getSbmBillID();
        // When the id has no header, an empty list is returned, not null. A null id still throws
        // before this point.
        if (myCmSbmHdr != null) {
            owners.add(myCmSbmHdr.getCmSbmBillDtls());
        }

        return owners;
    }

    /**
    * Copies the values from the given dto and returns the previous values, if any.
    */
    public DataTransferObject<CmSbmBillDtl> setAbstractDTOValues(DataTransferObject<CmSbmBillDtl> newDto) {

        // Any other DTO type fails here with ClassCastException.
        CmSbmBillDtl_DTO dto = (CmSbmBillDtl_DTO) newDto;
        // Worked out before any change is made, so the id coming from the DTO cannot affect it.
        boolean beingAdded = (id == null || id.isNull());

        verifyFreshState();

        CmSbmBillDtl_DTO oldDTO = null;

        FrameworkSession frameworkSession = (FrameworkSession) this.getSession();

        // Old values are captured before anything is applied, and only for an existing entity with
        // change handling on. Otherwise null is returned.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            // Keep the current values for change handling
            oldDTO = this.getDTO();
        }

        // The prepare step runs before the backend update and before any field is overwritten.
        performPrepareAddOrChange(beingAdded, this, newDto);

        PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
        persistenceStrategy.updatePersistentBackendForChange(dto);
        // Freshness is checked again after the backend update and before the fields are
        // overwritten.
        this.verifyFreshState();

        CmSbmBillDtl_Id proposedId = (CmSbmBillDtl_Id) dto.getId();

        // A new entity's id is validated only on add. A null proposed id is passed as
        // CmSbmBillDtl_Id.NULL, so the check always receives a value.
        if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            validateIdOnAdd(entityName(), (proposedId == null) ? CmSbmBillDtl_Id.NULL : proposedId);
        }

        // When the strategy says no, the fields stay as they were and only the old values are
        // returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null or isNull id from the DTO is stored as Java null, which keeps the beingAdded
            // test above consistent.
            this.id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
            this.acmRbtAmt = dto.getAcmRbtAmt();
            this.adjAftLastBill = dto.getAdjAftLastBill();
            this.billBasis = dto.getBillBasis();
            this.capRntAmt = dto.getCapRntAmt();
            this.capSchgAmt = dto.getCapSchgAmt();
            this.demandChgAmt = dto.getDemandChgAmt();
            this.edAmt = dto.getEdAmt();
            this.energyChgAmt = dto.getEnergyChgAmt();
            this.excLdSchgAmt = dto.getExcLdSchgAmt();
            this.fixedChgAmt = dto.getFixedChgAmt();
            this.fsaAmt = dto.getFsaAmt();
            this.govtSubAmt = dto.getGovtSubAmt();
            this.lpcRate = dto.getLpcRate();
            this.minChgAmt = dto.getMinChgAmt();
            this.mtaxAmt = dto.getMtaxAmt();
            this.mtrRntAmt = dto.getMtrRntAmt();
            this.payAftLastBill = dto.getPayAftLastBill();
            this.provBillCancelAmt = dto.getProvBillCancelAmt();
            this.rebateSolrAmt = dto.getRebateSolrAmt();
            this.rebateWmnAmt = dto.getRebateWmnAmt();
            this.sbmlpcAmt = dto.getSbmlpcAmt();
            this.statusSbmFlg = dto.getStatusSbmFlg();
            this.svcRntAmt = dto.getSvcRntAmt();

        }
        // Null for a new entity or when change handling is disabled.
        return oldDTO;
    }

}
