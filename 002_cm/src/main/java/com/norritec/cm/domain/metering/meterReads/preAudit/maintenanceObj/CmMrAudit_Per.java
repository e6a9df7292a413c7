package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public abstract class CmMrAudit_Per extends CmMrAudit_Impl implements
        CmMrAudit, FrameworkBusinessEntity<CmMrAudit> {

    /**
     * Static, so it is resolved on the first getPersistenceStrategy call and then shared by every
     * instance.
     */
    private static PersistenceStrategy _persistenceStrategy;

    // ______________________________________________
    //
    // A T T R I B U T E S
    // ______________________________________________

    private CmMrAudit_Id id;
    private DateTime creationDateTime;
    private String optVal;
    private String user;

    // ______________________________________________
    //
    // C O N S T R U C T O R
    // ______________________________________________

    public CmMrAudit_Per() {
        super();
        // Getters and getDTO call verifyFreshState against the information recorded here. Setters
        // and setId do not.
        storePersistentFreshnessInfo(this);
    }

    public PersistenceStrategy getPersistenceStrategy() {
        if (_persistenceStrategy == null)
            _persistenceStrategy = determinePersistenceStrategy(this);
        return _persistenceStrategy;
    }

    // ______________________________________________
    //
    // A T T R I B U T E S A C C E S S O R S
    // ______________________________________________

    public CmMrAudit_Id getId() {
        return id;
    }

    public void setId(CmMrAudit_Id newId) {
        this.id = newId;
    }

    public DateTime getCreationDateTime() {
        verifyFreshState();
        return creationDateTime;
    }

    public void setCreationDateTime(DateTime value) {
        creationDateTime = value;

    }

    public String getOptVal() {
        verifyFreshState();
        return optVal;
    }

    public void setOptVal(String value) {
        optVal = value;

    }

    public String getUser() {
        verifyFreshState();
        return user;
    }

    public void setUser(String value) {
        user = value;

    }

    // ______________________________________________
    //
    // D T O F I E L D E N T I T Y M E T H O D S
    // ______________________________________________

    public void setDTO(DataTransferObject<CmMrAudit> dto) {
        setDTOEtc(dto);
    }

    /**
     * Snapshots the current fields into a new DTO. Later changes to this entity do not alter it.
     */
    public CmMrAudit_DTO getDTO() {
        verifyFreshState();
        CmMrAudit_DTO dto = new CmMrAudit_DTO();
        dto.setId(id);
        dto.setCreationDateTime(creationDateTime);
        dto.setOptVal(optVal);
        dto.setUser(user);
        return dto;
    }

    // ______________________________________________
    //
    // M I S C E L L A N E O U S M E T H O D S
    // ______________________________________________

    public String entityName() {
        return "cmMrAudit";
    }

    public void delete() {
        executeDelete();
    }

    // ______________________________________________
    //
    // D T O F I E L D M A N A G E M E N T M E T H O D S
    // ______________________________________________

    /**
     * Copies field (attribute) data values from the properties contained in the
     * DTO.
     * 
     * @param newDto
     *            A DTO containing the new values for the fields.
     */
    public DataTransferObject<CmMrAudit> setAbstractDTOValues(
            DataTransferObject<CmMrAudit> newDto) {

        CmMrAudit_DTO dto = (CmMrAudit_DTO) newDto;
        // An id that is null or isNull marks a new record, so no old DTO is captured for it.
        boolean beingAdded = (this.id == null) || this.id.isNull();
        verifyFreshState();
        CmMrAudit_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();

        // The old values are kept only for an existing record with change handling enabled.
        // Otherwise the method returns null.
        if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled()))
            oldDTO = getDTO();
        // Runs before the backend update and before any field is overwritten, so it still sees the
        // current state.
        performPrepareAddOrChange(beingAdded, this, newDto);
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        persistenceStrategy.updatePersistentBackendForChange(dto);

        // Checked again because the prepare step and the backend update run in between.
        verifyFreshState();
        CmMrAudit_Id proposedId = dto.getId();
        if ((beingAdded) && (persistenceStrategy.shouldSetInternalValuesFromSetDto())) {
            // Substitutes the NULL sentinel so validateIdOnAdd never receives null.
            validateIdOnAdd(entityName(), proposedId == null ? CmMrAudit_Id.NULL : proposedId);
        }

        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // Stores an empty id as null, so a later call again treats the record as being added.
            this.id = (proposedId != null) && (!proposedId.isNull()) ? proposedId : null;
            this.creationDateTime = dto.getCreationDateTime();
            this.optVal = dto.getOptVal();
            this.user = dto.getUser();
        }
        return oldDTO;
    }
}
