package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.MachineStatLookup;

/**
 * Definition of the base functionality that all instances of the CmCmriMachineMaster class must support.
 */
public abstract class CmCmriMachineMaster_Per extends CmCmriMachineMaster_Impl implements CmCmriMachineMaster, FrameworkBusinessEntity<CmCmriMachineMaster> {
    
    /** {@inheritDoc } */
    public PersistenceStrategy getPersistenceStrategy() {
        // The strategy lives in a static field, so the first call from any instance resolves it
        // and every later instance of this class shares that result.
        if (_persistenceStrategy == null) {
            _persistenceStrategy = determinePersistenceStrategy(this);
        }
        return _persistenceStrategy;
    }
    
    /**
     * A constructor use by persistence code, not application code.
     */
    public CmCmriMachineMaster_Per() {
        super();
        // Freshness information is recorded at construction, before anything reads a field; the
        // getters and getDTO all call verifyFreshState before reading.
        storePersistentFreshnessInfo(this);
    }
    
    /**
     * {@inheritDoc }
     */
    public CmCmriMachineMaster_Id getId() {
        return id;
    }
    
    /**
     * Sets the ID of the CmCmriMachineMaster.
     */
    public void setId(CmCmriMachineMaster_Id newId) {
        id = newId;
    }
    
    /**
     * Gets the cmriMachineId field.
     */
    public String getCmriMachineId() {
        // Each getter checks fresh state before reading. The setters do not, so a write alone
        // never triggers the check.
        this.verifyFreshState();
        return this.cmriMachineId;
    }
    
    /**
     * Sets the cmriMachineId field.
     */
    public void setCmriMachineId(String value) {
        this.cmriMachineId = value;
    }
    
    /**
     * Gets the comments field.
     */
    public String getComments() {
        this.verifyFreshState();
        return this.comments;
    }
    
    /**
     * Sets the comments field.
     */
    public void setComments(String value) {
        this.comments = value;
    }
    
    /**
     * Gets the createdUserId field.
     */
    public String getCreatedUserId() {
        this.verifyFreshState();
        return this.createdUserId;
    }
    
    /**
     * Sets the createdUserId field.
     */
    public void setCreatedUserId(String value) {
        this.createdUserId = value;
    }
    
    /**
     * Gets the creationDateTime field.
     */
    public DateTime getCreationDateTime() {
        this.verifyFreshState();
        return this.creationDateTime;
    }
    
    /**
     * Sets the creationDateTime field.
     */
    public void setCreationDateTime(DateTime value) {
        this.creationDateTime = value;
    }
    
    /**
     * Gets the effectiveDate field.
     */
    public Date getEffectiveDate() {
        this.verifyFreshState();
        return this.effectiveDate;
    }
    
    /**
     * Sets the effectiveDate field.
     */
    public void setEffectiveDate(Date value) {
        this.effectiveDate = value;
    }
    
    /**
     * Gets the machineStat field.
     */
    public MachineStatLookup getMachineStat() {
        this.verifyFreshState();
        return this.machineStat;
    }
    
    /**
     * Sets the machineStat field.
     */
    public void setMachineStat(MachineStatLookup value) {
        this.machineStat = value;
    }
    
    /**
     * Gets the retiredUserId field.
     */
    public String getRetiredUserId() {
        this.verifyFreshState();
        return this.retiredUserId;
    }
    
    /**
     * Sets the retiredUserId field.
     */
    public void setRetiredUserId(String value) {
        this.retiredUserId = value;
    }
    
    /**
     * Gets the retireDttm field.
     */
    public DateTime getRetireDttm() {
        this.verifyFreshState();
        return this.retireDttm;
    }
    
    /**
     * Sets the retireDttm field.
     */
    public void setRetireDttm(DateTime value) {
        this.retireDttm = value;
    }
    
    /**
     * Gets the sdoID field.
     */
    public String getSdoID() {
        this.verifyFreshState();
        return this.sdoID;
    }
    
    /**
     * Sets the sdoID field.
     */
    public void setSdoID(String value) {
        this.sdoID = value;
    }
    
    /**
     * Sets the fields of this instance from the given DTO instance.
     */
    public void setDTO(DataTransferObject<CmCmriMachineMaster> dto) {
        setDTOEtc(dto);
    }
    
    /**
     * Gets the DTO instance associated with this BE instance.
     */
    public CmCmriMachineMaster_DTO getDTO() {
        // Copies field by field. A field added to this class must also be added here and in
        // setAbstractDTOValues, or it will be missing from the DTO and never taken back from one.
        verifyFreshState();
        CmCmriMachineMaster_DTO dto = new CmCmriMachineMaster_DTO();
        dto.setId(this.id);
        dto.setCmriMachineId(this.cmriMachineId);
        dto.setComments(this.comments);
        dto.setCreatedUserId(this.createdUserId);
        dto.setCreationDateTime(this.creationDateTime);
        dto.setEffectiveDate(this.effectiveDate);
        dto.setMachineStat(this.machineStat);
        dto.setRetiredUserId(this.retiredUserId);
        dto.setRetireDttm(this.retireDttm);
        dto.setSdoID(this.sdoID);
        return dto;
    }
    
    /**
     * This method returns the value of the entity name constant for the
     * CmCmriMachineMaster business entity.
     * 
     * @return The value of the entity name constant for the CmCmriMachineMaster
     * business entity.
     */
    public String entityName() {
        return "cmCmriMachineMaster";
    }
    
    /**
     * Deletes this entity.
     */
    public void delete() {
        executeDelete();
    }
    
    /**
     * The service method that sets the values of this business entity based
     * on the DTO that was passed to it. If this entity has no ID yet, it is
     * added; otherwise it is updated. Returns the previous DTO on change.
     */
    public DataTransferObject<CmCmriMachineMaster> setAbstractDTOValues(DataTransferObject<CmCmriMachineMaster> newDto) {
        CmCmriMachineMaster_DTO dto = (CmCmriMachineMaster_DTO) newDto;
        // An id that is null, or that reports isNull, marks the entity as new, so the add path is
        // taken.
        boolean beingAdded = id == null || id.isNull();
        this.verifyFreshState();
        DataTransferObject<CmCmriMachineMaster> oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
        // The previous DTO is captured only for an existing entity and only while change handling
        // is enabled. Otherwise null is returned.
        if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
            oldDTO = getDTO();
        }
        // The prepare step sees the incoming DTO before the backend is updated and before any
        // field of this instance is overwritten.
        performPrepareAddOrChange(beingAdded, this, newDto);
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        
        // The backend is updated from the DTO first. Freshness is then checked again before the
        // DTO values are copied in.
        persistenceStrategy.updatePersistentBackendForChange(dto);
        this.verifyFreshState();
        CmCmriMachineMaster_Id proposedId = dto.getId();
        // The id is validated only on add, and only when the strategy lets the DTO set internal
        // values. A missing proposed id is passed as the NULL id, not as null.
        if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            validateIdOnAdd(entityName(), (proposedId == null) ? CmCmriMachineMaster_Id.NULL : proposedId);
        }
        // When the strategy declines, the fields keep their old values and only the backend update
        // above has taken effect.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null-valued id is stored as Java null, so the next call again treats this entity
            // as being added.
            this.id = ((proposedId != null) && (!proposedId.isNull())) ? proposedId : null;
            this.cmriMachineId = dto.getCmriMachineId();
            this.comments = dto.getComments();
            this.createdUserId = dto.getCreatedUserId();
            this.creationDateTime = dto.getCreationDateTime();
            this.effectiveDate = dto.getEffectiveDate();
            this.machineStat = dto.getMachineStat();
            this.retiredUserId = dto.getRetiredUserId();
            this.retireDttm = dto.getRetireDttm();
            this.sdoID = dto.getSdoID();
        }
        return oldDTO;
    }
    
    /**
     * Static holder variable for the PersistenceStrategy that all objects of
     * this class use to access data.
     */
    private static PersistenceStrategy _persistenceStrategy;
    
    private CmCmriMachineMaster_Id id;
    private String cmriMachineId;
    private String comments;
    private String createdUserId;
    private DateTime creationDateTime;
    private Date effectiveDate;
    private MachineStatLookup machineStat;
    private String retiredUserId;
    private DateTime retireDttm;
    private String sdoID;
}
