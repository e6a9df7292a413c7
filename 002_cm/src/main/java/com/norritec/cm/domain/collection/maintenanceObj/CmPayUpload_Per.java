/*
 * Persistent form of a cmPayUpload record: it holds the id and nine values, and each field getter
 * except getId calls verifyFreshState before returning its field. Values leave through getDTO,
 * which copies every field into a new CmPayUpload_DTO. They arrive through setAbstractDTOValues,
 * which decides add versus change, snapshots the old values, runs the prepare hook and the
 * persistence strategy's backend update, then copies the DTO into the fields when the strategy
 * allows it. The strategy is resolved once and cached in a static field shared by all instances.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public abstract class CmPayUpload_Per extends CmPayUpload_Impl
    implements CmPayUpload,
        FrameworkBusinessEntity<CmPayUpload> {

    // Shared by all instances; determined lazily on first use.
    private static PersistenceStrategy _persistenceStrategy;

    public CmPayUpload_Per() {
        // Records freshness information for the new instance before any getter can call
        // verifyFreshState on it.
        storePersistentFreshnessInfo(this);
    }

    public PersistenceStrategy getPersistenceStrategy() {
        // The first instance to ask fills the shared field from itself; every later call on any
        // instance reuses that result.
        if (_persistenceStrategy == null) {
            _persistenceStrategy = determinePersistenceStrategy(this);
        }
        return _persistenceStrategy;
    }

    @Override
    public CmPayUpload_Id getId() {
        // Unlike the field getters this skips verifyFreshState, so setAbstractDTOValues can read
        // the id before its own freshness check.
        return this.id;
    }

    public void setId(CmPayUpload_Id newId) {
        this.id = newId;
    }

    //--------------------------------------------------------------------------------------
    //  Persistent data members.
    //--------------------------------------------------------------------------------------

    private CmPayUpload_Id id;
    private Date accountingDate;
    private String accountId;
    private DateTime creationDateTime;
    private String exceptionFlag;
    private String excpMsg;
    private String externalSourceId;
    private String fileName;
    private String name;
    private Money tenderAmount;

    //------------------------------------------------------------------------------------
    // Accessors; getters verify that the entity state is fresh
    //------------------------------------------------------------------------------------

    @Override
    public Date getAccountingDate() {
        verifyFreshState();
        return this.accountingDate;
    }

    /**
     * Setters assign directly with no freshness check and no length limit; the DTO's limits apply
     * only when values pass through CmPayUpload_DTO.
     */
    public void setAccountingDate(Date value) {

        this.accountingDate = value;

    }
    @Override
    public String getAccountId() {
        verifyFreshState();
        return this.accountId;
    }

    public void setAccountId(String value) {

        this.accountId = value;

    }
    @Override
    public DateTime getCreationDateTime() {
        verifyFreshState();
        return this.creationDateTime;
    }

    public void setCreationDateTime(DateTime value) {

        this.creationDateTime = value;

    }
    @Override
    public String getExceptionFlag() {
        verifyFreshState();
        return this.exceptionFlag;
    }

    public void setExceptionFlag(String value) {

        this.exceptionFlag = value;

    }
    @Override
    public String getExcpMsg() {
        verifyFreshState();
        return this.excpMsg;
    }

    public void setExcpMsg(String value) {

        this.excpMsg = value;

    }
    @Override
    public String getExternalSourceId() {
        verifyFreshState();
        return this.externalSourceId;
    }

    public void setExternalSourceId(String value) {

        this.externalSourceId = value;

    }
    @Override
    public String getFileName() {
        verifyFreshState();
        return this.fileName;
    }

    public void setFileName(String value) {

        this.fileName = value;

    }
    @Override
    public String getName() {
        verifyFreshState();
        return this.name;
    }

    public void setName(String value) {

        this.name = value;

    }
    @Override
    public Money getTenderAmount() {
        verifyFreshState();
        return this.tenderAmount;
    }

    public void setTenderAmount(Money value) {

        this.tenderAmount = value;

    }
    //--------------------------------------------------------------------------------------
    //  Superclass defined access methods
    //--------------------------------------------------------------------------------------

    @Override
    public void setDTO(DataTransferObject<CmPayUpload> dto) {
        setDTOEtc(dto);
    }

    @Override
    public CmPayUpload_DTO getDTO() {
        // Freshness is checked first so the copy never comes from stale state.
        verifyFreshState();
        // A new DTO on each call, so changes made to it do not reach this entity;
        // setAbstractDTOValues also uses this to snapshot the old values.
        CmPayUpload_DTO dto = new CmPayUpload_DTO();
        dto.setId(this.id);
        dto.setAccountingDate(this.accountingDate);
        dto.setAccountId(this.accountId);
        dto.setCreationDateTime(this.creationDateTime);
        dto.setExceptionFlag(this.exceptionFlag);
        dto.setExcpMsg(this.excpMsg);
        dto.setExternalSourceId(this.externalSourceId);
        // fileName, name and excpMsg go through the DTO's limited setters (256, 254 and 2000
        // characters).
        dto.setFileName(this.fileName);
        dto.setName(this.name);
        dto.setTenderAmount(this.tenderAmount);
        return dto;
    }

    public String entityName() {
        return "cmPayUpload";
    }

    @Override
    public void delete() {
        executeDelete();
    }

    /**
     * Applies the values of the given DTO to this entity.
     *
     * @param newDto  the new dto.
     * @return the dto with the previous values when changing an existing entity with change
     *         handling enabled, otherwise null.
     */
    public DataTransferObject<CmPayUpload> setAbstractDTOValues(DataTransferObject<CmPayUpload> newDto) {
        // A DTO of any other class fails this cast with ClassCastException.
        CmPayUpload_DTO dto = (CmPayUpload_DTO)newDto;

        final boolean beingAdded = this.id == null || this.id.isNull();
        verifyFreshState();

        CmPayUpload_DTO oldDTO = null;
        // on a change, keep the current values so they can be returned
        FrameworkSession frameworkSession = (FrameworkSession)getSession();
        // Old values are kept only for a change with change handling enabled; on an add, or with
        // handling disabled, the method returns null.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }

        // The prepare hook sees the add flag and the new DTO before the backend is updated or any
        // field changes.
        performPrepareAddOrChange(beingAdded, this, newDto);
 
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

        // The backend update runs before the fields are overwritten, so during it the entity still
        // holds its previous values.
        persistenceStrategy.updatePersistentBackendForChange(dto);

        // Freshness is checked again after the backend update and before the DTO's id and values
        // are copied in.
        verifyFreshState();

        CmPayUpload_Id proposedId = dto.getId();

        if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto())
        {
            // Only adds are validated, and a null proposed id is replaced by CmPayUpload_Id.NULL,
            // so validateIdOnAdd never receives null.
            validateIdOnAdd( this.entityName(), (proposedId == null) ? CmPayUpload_Id.NULL : proposedId);
        }


        // When the strategy returns false, the entity's fields stay unchanged, and only the
        // prepare hook and the backend update have run.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto())
        {
            // A missing or null-valued DTO id is stored as null; for example, new
            // CmPayUpload_Id("") leaves this.id null.
            this.id = (proposedId != null) && ! proposedId.isNull() ? proposedId : null;

            // Values are copied as the DTO holds them, so an unset DTO sets the string fields to
            // "" and tenderAmount to Money.ZERO, because those are the DTO's starting values.
            this.accountingDate = 
                   dto.getAccountingDate();
            this.accountId = 
                   dto.getAccountId();
            this.creationDateTime = 
                   dto.getCreationDateTime();
            this.exceptionFlag = 
                   dto.getExceptionFlag();
            this.excpMsg = 
                   dto.getExcpMsg();
            this.externalSourceId = 
                   dto.getExternalSourceId();
            this.fileName = 
                   dto.getFileName();
            this.name = 
                   dto.getName();
            this.tenderAmount = 
                   dto.getTenderAmount();
        }

        return oldDTO;
    }

}
