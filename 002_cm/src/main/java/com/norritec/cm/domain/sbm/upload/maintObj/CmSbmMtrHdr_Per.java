/*
 * Holds the stored column values of one meter-header row, identified by a composite id, and moves
 * them in and out through DTOs. Each field getter calls verifyFreshState before returning its
 * field; setters assign with no check. getDTO copies the id and every field into a new
 * CmSbmMtrHdr_DTO. setAbstractDTOValues takes an optional snapshot, runs the framework's
 * add-or-change preparation, pushes the incoming DTO to the persistence strategy, and, when the
 * strategy asks, copies the DTO back into the fields. getOwningLists ties the row to the
 * meter-header list of the parent header named in its id.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;

import java.util.ArrayList;
import java.util.List;

public abstract class CmSbmMtrHdr_Per extends com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr_Impl implements com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr, com.norritec.base.support.api.FrameworkBusinessEntity<com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr>  {

/**
 * Shared by every instance of this class. It is null until the first getPersistenceStrategy call
 * resolves it, and is reused after that.
 */
private static com.norritec.base.support.api.PersistenceStrategy _persistenceStrategy;

    /**
     * Composite key. A null id, or one whose isNull() is true, makes setAbstractDTOValues treat
     * the next DTO as an add rather than a change.
     */
    private com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr_Id id;

    private com.ibm.icu.math.BigDecimal billedUnits;

    private String billedUom;

    private com.ibm.icu.math.BigDecimal ccbEstunitsKvah;

    private com.ibm.icu.math.BigDecimal ccbEstunitsKwh;

    private String ccbMrID;

    private String currMrRemark;

    private com.ibm.icu.math.BigDecimal finalKva;

    private com.ibm.icu.math.BigDecimal finalKvah;

    private com.ibm.icu.math.BigDecimal finalKw;

    private com.ibm.icu.math.BigDecimal finalKwh;

    private java.math.BigInteger finalMrid;

    private Date finalRddt;

    private String finalRdrmrk;

    private java.math.BigInteger finalRdType;

    private String LASTMTRCHGMRREMARK;

    private Date lastokAvgRddt;

    private com.ibm.icu.math.BigDecimal lastOkAvgRdKvah;

    private com.ibm.icu.math.BigDecimal lastOkAvgRdKwh;

    private java.math.BigInteger lastOkAvgRdType;

    private String mtrchgflg;

    private com.ibm.icu.math.BigDecimal mtrchgTotunitsKvah;

    private String mtrsrlno;

    private Date mtrChgDate;

    private com.ibm.icu.math.BigDecimal mtrChgIrKvah;

    private com.ibm.icu.math.BigDecimal mtrChngIrKwh;

    private String meterConfigurationId;

    private com.norritec.base.api.datatypes.DateTime mtrReadDttm;

    private String mtrType;

    private String oldmtrStatus;

    private String prevmtrStatus;

    private String prevMrRemark;

    private Date prevReadDate;

    private String sbmmtrStatus;

    private com.norritec.cm.api.lookup.StatusSbmFlgLookup statusSbmFlg;


    public CmSbmMtrHdr_Per() {
        // Records freshness information for this instance as it is built. The getters, getDTO and
        // setAbstractDTOValues later check it through verifyFreshState.
        storePersistentFreshnessInfo(this);
    }

    /**
     * Calls determinePersistenceStrategy only while the shared static is null and caches the
     * result. Because the cache is static, the strategy found by the first instance to call this
     * is returned for every later instance.
     */
    public com.norritec.base.support.api.PersistenceStrategy getPersistenceStrategy() {
        if (_persistenceStrategy == null) {
            _persistenceStrategy = determinePersistenceStrategy(this);
        }
        return _persistenceStrategy;
    }

    /**
     * Unlike the field getters below, this returns the key without calling verifyFreshState. The
     * fetchId methods and getOwningLists read the key through it.
     */
    public com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr_Id getId() {
        return id;
    }

    /**
     * Assigns the key directly, with no freshness check and no add-or-change handling. Setting it
     * to null or a NULL id puts the entity back on the add path of setAbstractDTOValues.
     */
    public void setId(com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr_Id newId) {
        this.id = newId;
    }

    /**
     * Each field getter follows this pattern: it checks freshness first and then returns the
     * stored reference unchanged.
     */
    public com.ibm.icu.math.BigDecimal getBilledUnits() {
    	verifyFreshState();
        return this.billedUnits;
    }

    /**
     * Each field setter only stores the reference. It makes no freshness check and starts no
     * change handling; that happens only through setAbstractDTOValues.
     */
    public void setBilledUnits(com.ibm.icu.math.BigDecimal value) {
        this.billedUnits = value;
    }

    public String getBilledUom() {
    	verifyFreshState();
        return this.billedUom;
    }

    public void setBilledUom(String value) {
        this.billedUom = value;
    }

    public com.ibm.icu.math.BigDecimal getCcbEstunitsKvah() {
    	verifyFreshState();
        return this.ccbEstunitsKvah;
    }

    public void setCcbEstunitsKvah(com.ibm.icu.math.BigDecimal value) {
        this.ccbEstunitsKvah = value;
    }

    public com.ibm.icu.math.BigDecimal getCcbEstunitsKwh() {
    	verifyFreshState();
        return this.ccbEstunitsKwh;
    }

    public void setCcbEstunitsKwh(com.ibm.icu.math.BigDecimal value) {
        this.ccbEstunitsKwh = value;
    }

    public String getCcbMrID() {
    	verifyFreshState();
        return this.ccbMrID;
    }

    public void setCcbMrID(String value) {
        this.ccbMrID = value;
    }

    public String getCurrMrRemark() {
    	verifyFreshState();
        return this.currMrRemark;
    }

    public void setCurrMrRemark(String value) {
        this.currMrRemark = value;
    }

    public com.ibm.icu.math.BigDecimal getFinalKva() {
    	verifyFreshState();
        return this.finalKva;
    }

    public void setFinalKva(com.ibm.icu.math.BigDecimal value) {
        this.finalKva = value;
    }

    public com.ibm.icu.math.BigDecimal getFinalKvah() {
    	verifyFreshState();
        return this.finalKvah;
    }

    public void setFinalKvah(com.ibm.icu.math.BigDecimal value) {
        this.finalKvah = value;
    }

    public com.ibm.icu.math.BigDecimal getFinalKw() {
    	verifyFreshState();
        return this.finalKw;
    }

    public void setFinalKw(com.ibm.icu.math.BigDecimal value) {
        this.finalKw = value;
    }

    public com.ibm.icu.math.BigDecimal getFinalKwh() {
    	verifyFreshState();
        return this.finalKwh;
    }

    public void setFinalKwh(com.ibm.icu.math.BigDecimal value) {
        this.finalKwh = value;
    }

    public java.math.BigInteger getFinalMrid() {
    	verifyFreshState();
        return this.finalMrid;
    }

    public void setFinalMrid(java.math.BigInteger value) {
        this.finalMrid = value;
    }

    public com.norritec.base.api.datatypes.Date getFinalRddt() {
    	verifyFreshState();
        return this.finalRddt;
    }

    public void setFinalRddt(com.norritec.base.api.datatypes.Date value) {
        this.finalRddt = value;
    }

    public String getFinalRdrmrk() {
    	verifyFreshState();
        return this.finalRdrmrk;
    }

    public void setFinalRdrmrk(String value) {
        this.finalRdrmrk = value;
    }

    public java.math.BigInteger getFinalRdType() {
    	verifyFreshState();
        return this.finalRdType;
    }

    public void setFinalRdType(java.math.BigInteger value) {
        this.finalRdType = value;
    }

    public String getLASTMTRCHGMRREMARK() {
    	verifyFreshState();
        return this.LASTMTRCHGMRREMARK;
    }

    public void setLASTMTRCHGMRREMARK(String value) {
        this.LASTMTRCHGMRREMARK = value;
    }

    public com.norritec.base.api.datatypes.Date getLastokAvgRddt() {
    	verifyFreshState();
        return this.lastokAvgRddt;
    }

    public void setLastokAvgRddt(com.norritec.base.api.datatypes.Date value) {
        this.lastokAvgRddt = value;
    }

    public com.ibm.icu.math.BigDecimal getLastOkAvgRdKvah() {
    	verifyFreshState();
        return this.lastOkAvgRdKvah;
    }

    public void setLastOkAvgRdKvah(com.ibm.icu.math.BigDecimal value) {
        this.lastOkAvgRdKvah = value;
    }

    public com.ibm.icu.math.BigDecimal getLastOkAvgRdKwh() {
    	verifyFreshState();
        return this.lastOkAvgRdKwh;
    }

    public void setLastOkAvgRdKwh(com.ibm.icu.math.BigDecimal value) {
        this.lastOkAvgRdKwh = value;
    }

    public java.math.BigInteger getLastOkAvgRdType() {
    	verifyFreshState();
        return this.lastOkAvgRdType;
    }

    public void setLastOkAvgRdType(java.math.BigInteger value) {
        this.lastOkAvgRdType = value;
    }

    public String getMtrchgflg() {
    	verifyFreshState();
        return this.mtrchgflg;
    }

    public void setMtrchgflg(String value) {
        this.mtrchgflg = value;
    }

    public com.ibm.icu.math.BigDecimal getMtrchgTotunitsKvah() {
    	verifyFreshState();
        return this.mtrchgTotunitsKvah;
    }

    public void setMtrchgTotunitsKvah(com.ibm.icu.math.BigDecimal value) {
        this.mtrchgTotunitsKvah = value;
    }

    public String getMtrsrlno() {
    	verifyFreshState();
        return this.mtrsrlno;
    }

    public void setMtrsrlno(String value) {
        this.mtrsrlno = value;
    }

    public com.norritec.base.api.datatypes.Date getMtrChgDate() {
    	verifyFreshState();
        return this.mtrChgDate;
    }

    public void setMtrChgDate(com.norritec.base.api.datatypes.Date value) {
        this.mtrChgDate = value;
    }

    public com.ibm.icu.math.BigDecimal getMtrChgIrKvah() {
    	verifyFreshState();
        return this.mtrChgIrKvah;
    }

    public void setMtrChgIrKvah(com.ibm.icu.math.BigDecimal value) {
        this.mtrChgIrKvah = value;
    }

    public com.ibm.icu.math.BigDecimal getMtrChngIrKwh() {
    	verifyFreshState();
        return this.mtrChngIrKwh;
    }

    public void setMtrChngIrKwh(com.ibm.icu.math.BigDecimal value) {
        this.mtrChngIrKwh = value;
    }

    public String getMeterConfigurationId() {
    	verifyFreshState();
        return this.meterConfigurationId;
    }

    public void setMeterConfigurationId(String value) {
        this.meterConfigurationId = value;
    }

    public com.norritec.base.api.datatypes.DateTime getMtrReadDttm() {
    	verifyFreshState();
        return this.mtrReadDttm;
    }

    public void setMtrReadDttm(com.norritec.base.api.datatypes.DateTime value) {
        this.mtrReadDttm = value;
    }

    public String getMtrType() {
    	verifyFreshState();
        return this.mtrType;
    }

    public void setMtrType(String value) {
        this.mtrType = value;
    }

    public String getOldmtrStatus() {
    	verifyFreshState();
        return this.oldmtrStatus;
    }

    public void setOldmtrStatus(String value) {
        this.oldmtrStatus = value;
    }

    public String getPrevmtrStatus() {
    	verifyFreshState();
        return this.prevmtrStatus;
    }

    public void setPrevmtrStatus(String value) {
        this.prevmtrStatus = value;
    }

    public String getPrevMrRemark() {
    	verifyFreshState();
        return this.prevMrRemark;
    }

    public void setPrevMrRemark(String value) {
        this.prevMrRemark = value;
    }

    public com.norritec.base.api.datatypes.Date getPrevReadDate() {
    	verifyFreshState();
        return this.prevReadDate;
    }

    public void setPrevReadDate(com.norritec.base.api.datatypes.Date value) {
        this.prevReadDate = value;
    }

    public String getSbmmtrStatus() {
    	verifyFreshState();
        return this.sbmmtrStatus;
    }

    public void setSbmmtrStatus(String value) {
        this.sbmmtrStatus = value;
    }

    public com.norritec.cm.api.lookup.StatusSbmFlgLookup getStatusSbmFlg() {
    	verifyFreshState();
        return this.statusSbmFlg;
    }

    public void setStatusSbmFlg(com.norritec.cm.api.lookup.StatusSbmFlgLookup value) {
        this.statusSbmFlg = value;
    }

    /**
     * Delegates entirely to the inherited setDTOEtc.
     */
    public void setDTO(com.norritec.base.api.DataTransferObject<com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr> dto){

        setDTOEtc(dto);
    }

    /**
     * Checks freshness once, then reads the fields directly rather than through the getters, so
     * there is no per-field check. Any field added to this class must be copied here and in
     * setAbstractDTOValues to survive a round trip.
     */
    public com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr_DTO getDTO(){
    	verifyFreshState();

        CmSbmMtrHdr_DTO dto = new CmSbmMtrHdr_DTO();

        dto.setId(this.id);

        dto.setBilledUnits(this.billedUnits);

        dto.setBilledUom(this.billedUom);

        dto.setCcbEstunitsKvah(this.ccbEstunitsKvah);

        dto.setCcbEstunitsKwh(this.ccbEstunitsKwh);

        dto.setCcbMrID(this.ccbMrID);

        dto.setCurrMrRemark(this.currMrRemark);

        dto.setFinalKva(this.finalKva);

        dto.setFinalKvah(this.finalKvah);

        dto.setFinalKw(this.finalKw);

        dto.setFinalKwh(this.finalKwh);

        dto.setFinalMrid(this.finalMrid);

        dto.setFinalRddt(this.finalRddt);

        dto.setFinalRdrmrk(this.finalRdrmrk);

        dto.setFinalRdType(this.finalRdType);

        dto.setLASTMTRCHGMRREMARK(this.LASTMTRCHGMRREMARK);

        dto.setLastokAvgRddt(this.lastokAvgRddt);

        dto.setLastOkAvgRdKvah(this.lastOkAvgRdKvah);

        dto.setLastOkAvgRdKwh(this.lastOkAvgRdKwh);

        dto.setLastOkAvgRdType(this.lastOkAvgRdType);

        dto.setMtrchgflg(this.mtrchgflg);

        dto.setMtrchgTotunitsKvah(this.mtrchgTotunitsKvah);

        dto.setMtrsrlno(this.mtrsrlno);

        dto.setMtrChgDate(this.mtrChgDate);

        dto.setMtrChgIrKvah(this.mtrChgIrKvah);

        dto.setMtrChngIrKwh(this.mtrChngIrKwh);

        dto.setMeterConfigurationId(this.meterConfigurationId);

        dto.setMtrReadDttm(this.mtrReadDttm);

        dto.setMtrType(this.mtrType);

        dto.setOldmtrStatus(this.oldmtrStatus);

        dto.setPrevmtrStatus(this.prevmtrStatus);

        dto.setPrevMrRemark(this.prevMrRemark);

        dto.setPrevReadDate(this.prevReadDate);

        dto.setSbmmtrStatus(this.sbmmtrStatus);

        dto.setStatusSbmFlg(this.statusSbmFlg);


        return dto;
    }

    /**
     * Passed as the entity name to validateIdOnAdd when a new row's key is checked.
     */
    public String entityName() {
        return "cmSbmMtrHdr";
    }



    /**
     * Each fetchId method returns one part of the composite key (the bill header, badge number or
     * reading id) through getId(). Each throws NullPointerException while the id is still null.
     */
    public com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr fetchIdSbmBillID() {
        return getId().getSbmBillID();
    }

    public String fetchIdMtrBdgNo() {
        return getId().getMtrBdgNo();
    }

    public java.math.BigInteger fetchIdSbmMrID() {
        return getId().getSbmMrID();
    }



    /**
     * Returns a new list with at most one entry: the meter-header list of the parent header. If
     * the key's bill reference is null, the list is empty. If the id itself is null, the call
     * throws NullPointerException.
     */
    @Override
    public final List<SimpleEntityList<CmSbmMtrHdr>> getOwningLists(){
        List<SimpleEntityList<CmSbmMtrHdr>> owners = new ArrayList<SimpleEntityList<CmSbmMtrHdr>>();
        CmSbmHdr myCmSbmHdr = getId().getSbmBillID();
        if (myCmSbmHdr != null ) {
            owners.add(myCmSbmHdr.getCmSbmMtrHdrs());
        }
        return owners;
    }


    /**
     * Applies a new DTO to this entity as either an add or a change. It returns a snapshot of the
     * prior values, or null when it has none. The steps run in this order: snapshot, prepare,
     * backend update, freshness check, key validation on add, and copying into the fields.
     */
    public com.norritec.base.api.DataTransferObject<com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr> setAbstractDTOValues(
        com.norritec.base.api.DataTransferObject<com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr> newDto) {
        CmSbmMtrHdr_DTO dto = (CmSbmMtrHdr_DTO)newDto;

        boolean beingAdded;
        // Example: a freshly built entity has a null id, so beingAdded is true and no snapshot is
        // taken. An entity loaded with a real key takes the change path.
        beingAdded = id == null || id.isNull();

        com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr_DTO oldDTO = null;

        verifyFreshState();

        com.norritec.base.support.context.FrameworkSession frameworkSession = (com.norritec.base.support.context.FrameworkSession) getSession();
        // The snapshot is taken before preparation or the backend update can alter anything, so it
        // reflects the values as they were. It is taken only for existing rows, and only when the
        // session's change handling is enabled.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();

        }
        // Receives the add flag, this entity and the new DTO before the backend sees the change.
        performPrepareAddOrChange(beingAdded, this, newDto);
        com.norritec.base.support.api.PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

        // The backend is updated from the new DTO before the fields are touched. Until the copy
        // below runs, the fields still hold the old values.
        persistenceStrategy.updatePersistentBackendForChange(dto);

        // Freshness is checked again after the backend update and before the key is read or the
        // fields are overwritten.
        verifyFreshState();
        com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr_Id proposedId = dto.getId();
        if (beingAdded) {
            // On add, the key is validated only when the strategy also wants the fields set from
            // the DTO. A missing DTO id is replaced by CmSbmMtrHdr_Id.NULL, so validateIdOnAdd
            // never receives a Java null.
            if (persistenceStrategy.shouldSetInternalValuesFromSetDto() ) {
        	   	validateIdOnAdd(entityName(), proposedId == null ? com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr_Id.NULL : proposedId);
            }
        }

        // When the strategy returns false, none of the fields, including the id, change here. The
        // entity keeps its previous state even though the backend was updated.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

            // A NULL key is stored as a plain null. Example: a DTO carrying CmSbmMtrHdr_Id.NULL
            // leaves id null, so the next call still computes beingAdded as true.
            this.id = proposedId != null && !proposedId.isNull() ? proposedId : null;

            this.billedUnits = dto.getBilledUnits();

            this.billedUom = dto.getBilledUom();

            this.ccbEstunitsKvah = dto.getCcbEstunitsKvah();

            this.ccbEstunitsKwh = dto.getCcbEstunitsKwh();

            this.ccbMrID = dto.getCcbMrID();

            this.currMrRemark = dto.getCurrMrRemark();

            this.finalKva = dto.getFinalKva();

            this.finalKvah = dto.getFinalKvah();

            this.finalKw = dto.getFinalKw();

            this.finalKwh = dto.getFinalKwh();

            this.finalMrid = dto.getFinalMrid();

            this.finalRddt = dto.getFinalRddt();

            this.finalRdrmrk = dto.getFinalRdrmrk();

            this.finalRdType = dto.getFinalRdType();

            this.LASTMTRCHGMRREMARK = dto.getLASTMTRCHGMRREMARK();

            this.lastokAvgRddt = dto.getLastokAvgRddt();

            this.lastOkAvgRdKvah = dto.getLastOkAvgRdKvah();

            this.lastOkAvgRdKwh = dto.getLastOkAvgRdKwh();

            this.lastOkAvgRdType = dto.getLastOkAvgRdType();

            this.mtrchgflg = dto.getMtrchgflg();

            this.mtrchgTotunitsKvah = dto.getMtrchgTotunitsKvah();

            this.mtrsrlno = dto.getMtrsrlno();

            this.mtrChgDate = dto.getMtrChgDate();

            this.mtrChgIrKvah = dto.getMtrChgIrKvah();

            this.mtrChngIrKwh = dto.getMtrChngIrKwh();

            this.meterConfigurationId = dto.getMeterConfigurationId();

            this.mtrReadDttm = dto.getMtrReadDttm();

            this.mtrType = dto.getMtrType();

            this.oldmtrStatus = dto.getOldmtrStatus();

            this.prevmtrStatus = dto.getPrevmtrStatus();

            this.prevMrRemark = dto.getPrevMrRemark();

            this.prevReadDate = dto.getPrevReadDate();

            this.sbmmtrStatus = dto.getSbmmtrStatus();

            this.statusSbmFlg = dto.getStatusSbmFlg();

        }
        // Returns the snapshot taken before the change. It is null on add, and null when change
        // handling was disabled.
        return oldDTO;
    }
}
