package com.norritec.cm.domain.sbm.download.maintObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.SbmExtrFlgLookup;

public abstract class CmSbmExtr_Per extends com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtr_Impl implements CmSbmExtr, FrameworkBusinessEntity<CmSbmExtr> {
    
    /**
     * <p>
     * The strategy object used to actually persist this object to the database.
     */
    private static PersistenceStrategy _persistenceStrategy;
    
    private CmSbmExtr_Id id;
    
    private String accountId;
    
    private String billCycle;
    
    private String excpMsg;
    
    private DateTime extrDt;
    
    private String extrRow;
    
    private String groupCd;
    
    private String optVal;
    
    private String optVal1;
    
    private String preChkID;
    
    private SbmExtrFlgLookup sbmExtrFlg;
    
    private String sdoID;
    
    /**
     * <p>
     * Construct a new object.
     */
    public CmSbmExtr_Per() {
        // The freshness baseline is recorded at construction, so later verifyFreshState calls have
        // state to compare against.
        storePersistentFreshnessInfo(this);
    }
    
    /**
     * <p>
     * Get the regular persistence strategy for this object.
     * 
     * @return an instance of PersistenceStrategy
     */
    public PersistenceStrategy getPersistenceStrategy() {
        // The strategy is held in a static field. It is resolved on the first call from whichever
        // instance makes it, then shared by every instance of the class.
        if (_persistenceStrategy == null) {
            _persistenceStrategy = determinePersistenceStrategy(this);
        }
        return _persistenceStrategy;
    }
    
    /**
     * <p>
     * Get the entity ID of this object.
     */
    @Override
    public CmSbmExtr_Id getId() {
        return id;
    }
    
    /**
     * <p>
     * Set the entity ID of this object.
     */
    public void setId(CmSbmExtr_Id newId) {
        // The id is assigned as given. Only setAbstractDTOValues validates it or turns a
        // null-valued id into null.
        id = newId;
    }
    
    /**
     * <p>
     * Method to get the accountId field.
     * @return The current value of accountId.
     */
    @Override
    public String getAccountId() {
        // Every getter checks freshness before reading. The setters below assign directly, with no
        // freshness check and no change handling.
        verifyFreshState();
        return accountId;
    }
    
    /**
     * <p>
     * Method to set the accountId field.
     * @param value new value for accountId.
     */
    public void setAccountId(String value) {
        this.accountId = value;
    }
    
    /**
     * <p>
     * Method to get the billCycle field.
     * @return The current value of billCycle.
     */
    @Override
    public String getBillCycle() {
        verifyFreshState();
        return billCycle;
    }
    
    /**
     * <p>
     * Method to set the billCycle field.
     * @param value new value for billCycle.
     */
    public void setBillCycle(String value) {
        this.billCycle = value;
    }
    
    /**
     * <p>
     * Method to get the excpMsg field.
     * @return The current value of excpMsg.
     */
    @Override
    public String getExcpMsg() {
        verifyFreshState();
        return excpMsg;
    }
    
    /**
     * <p>
     * Method to set the excpMsg field.
     * @param value new value for excpMsg.
     */
    public void setExcpMsg(String value) {
        this.excpMsg = value;
    }
    
    /**
     * <p>
     * Method to get the extrDt field.
     * @return The current value of extrDt.
     */
    @Override
    public DateTime getExtrDt() {
        verifyFreshState();
        return extrDt;
    }
    
    /**
     * <p>
     * Method to set the extrDt field.
     * @param value new value for extrDt.
     */
    public void setExtrDt(DateTime value) {
        this.extrDt = value;
    }
    
    /**
     * <p>
     * Method to get the extrRow field.
     * @return The current value of extrRow.
     */
    @Override
    public String getExtrRow() {
        verifyFreshState();
        return extrRow;
    }
    
    /**
     * <p>
     * Method to set the extrRow field.
     * @param value new value for extrRow.
     */
    public void setExtrRow(String value) {
        this.extrRow = value;
    }
    
    /**
     * <p>
     * Method to get the groupCd field.
     * @return The current value of groupCd.
     */
    @Override
    public String getGroupCd() {
        verifyFreshState();
        return groupCd;
    }
    
    /**
     * <p>
     * Method to set the groupCd field.
     * @param value new value for groupCd.
     */
    public void setGroupCd(String value) {
        this.groupCd = value;
    }
    
    /**
     * <p>
     * Method to get the optVal field.
     * @return The current value of optVal.
     */
    @Override
    public String getOptVal() {
        verifyFreshState();
        return optVal;
    }
    
    /**
     * <p>
     * Method to set the optVal field.
     * @param value new value for optVal.
     */
    public void setOptVal(String value) {
        this.optVal = value;
    }
    
    /**
     * <p>
     * Method to get the optVal1 field.
     * @return The current value of optVal1.
     */
    @Override
    public String getOptVal1() {
        verifyFreshState();
        return optVal1;
    }
    
    /**
     * <p>
     * Method to set the optVal1 field.
     * @param value new value for optVal1.
     */
    public void setOptVal1(String value) {
        this.optVal1 = value;
    }
    
    /**
     * <p>
     * Method to get the preChkID field.
     * @return The current value of preChkID.
     */
    @Override
    public String getPreChkID() {
        verifyFreshState();
        return preChkID;
    }
    
    /**
     * <p>
     * Method to set the preChkID field.
     * @param value new value for preChkID.
     */
    public void setPreChkID(String value) {
        this.preChkID = value;
    }
    
    /**
     * <p>
     * Method to get the sbmExtrFlg field.
     * @return The current value of sbmExtrFlg.
     */
    @Override
    public SbmExtrFlgLookup getSbmExtrFlg() {
        verifyFreshState();
        return sbmExtrFlg;
    }
    
    /**
     * <p>
     * Method to set the sbmExtrFlg field.
     * @param value new value for sbmExtrFlg.
     */
    public void setSbmExtrFlg(SbmExtrFlgLookup value) {
        this.sbmExtrFlg = value;
    }
    
    /**
     * <p>
     * Method to get the sdoID field.
     * @return The current value of sdoID.
     */
    @Override
    public String getSdoID() {
        verifyFreshState();
        return sdoID;
    }
    
    /**
     * <p>
     * Method to set the sdoID field.
     * @param value new value for sdoID.
     */
    public void setSdoID(String value) {
        this.sdoID = value;
    }
    
    /**
     * <p>
     * Set the state of this instance from the provided data transfer object.
     * 
     * @param dto a data transfer object representing this object
     */
    @Override
    public void setDTO(DataTransferObject<CmSbmExtr> dto) {
        this.setDTOEtc(dto);
    }
    
    /**
     * <p>
     * Get the data transfer object for this object.
     * 
     * @return an instance of the data transfer object.
     */
    @Override
    public CmSbmExtr_DTO getDTO() {
        // The freshness check runs once, before the snapshot. All fields are then read without
        // further checks.
        verifyFreshState();
        CmSbmExtr_DTO dto = new CmSbmExtr_DTO();
        dto.setId(id);
        dto.setAccountId(accountId);
        dto.setBillCycle(billCycle);
        dto.setExcpMsg(excpMsg);
        dto.setExtrDt(extrDt);
        dto.setExtrRow(extrRow);
        dto.setGroupCd(groupCd);
        dto.setOptVal(optVal);
        dto.setOptVal1(optVal1);
        dto.setPreChkID(preChkID);
        dto.setSbmExtrFlg(sbmExtrFlg);
        dto.setSdoID(sdoID);
        return dto;
    }
    
    /**
     * This name is passed to validateIdOnAdd when a new row's id is checked.
     */
    public String entityName() {
        return "cmSbmExtr";
    }
    
    /**
     * <p>
     * Remove this object from persistent storage.
     */
    @Override
    public void delete() {
        executeDelete();
    }
    
    /**
     * <p>
     * Applies the values of the given data transfer object to this object.
     * 
     * @param newDto a newer data transfer object
     * 
     * @return the previous values of this object, or null when it is being added or change handling is disabled
     */
    public DataTransferObject<CmSbmExtr> setAbstractDTOValues(DataTransferObject<CmSbmExtr> newDto) {
        CmSbmExtr_DTO dto = (CmSbmExtr_DTO) newDto;
        // Add versus change is decided from the current id, before any new values are applied. A
        // missing id or a null-valued id means the row is being added.
        boolean beingAdded = (id == null || id.isNull());
        verifyFreshState();
        CmSbmExtr_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
        // The previous values are captured before preparation and before any field is overwritten.
        // That way the returned DTO reflects the old state. It stays null on add or when the
        // session disables change handling.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }
        performPrepareAddOrChange(beingAdded, this, newDto);
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        // The backend is updated from the new DTO before the in-memory fields are copied.
        // Freshness is then checked again, because the backend call comes between the two checks.
        persistenceStrategy.updatePersistentBackendForChange(dto);
        verifyFreshState();
        CmSbmExtr_Id proposedId = dto.getId();
        // The proposed id is validated only for an add, and only when this strategy copies values
        // into the fields. A null proposed id is passed as CmSbmExtr_Id.NULL rather than null.
        if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) validateIdOnAdd(entityName(),
                (proposedId == null) ? CmSbmExtr_Id.NULL : proposedId);
        // When the strategy declines, none of the fields change here, even though the backend was
        // already updated above.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null-valued proposed id is stored as null. The next call therefore still treats
            // this object as being added.
            id = ((proposedId == null) || proposedId.isNull()) ? null : proposedId;
            accountId = dto.getAccountId();
            billCycle = dto.getBillCycle();
            excpMsg = dto.getExcpMsg();
            extrDt = dto.getExtrDt();
            extrRow = dto.getExtrRow();
            groupCd = dto.getGroupCd();
            optVal = dto.getOptVal();
            optVal1 = dto.getOptVal1();
            preChkID = dto.getPreChkID();
            sbmExtrFlg = dto.getSbmExtrFlg();
            sdoID = dto.getSdoID();
        }
        return oldDTO;
    }
}
