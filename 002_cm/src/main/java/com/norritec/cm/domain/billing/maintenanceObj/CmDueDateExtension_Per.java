/*
 * Implements the due date extension entity by keeping its fields in memory and moving them to and
 * from CmDueDateExtension_DTO. Each getter except getId first calls verifyFreshState, while
 * setters assign without that check. A single PersistenceStrategy is chosen lazily, held in a
 * static field and shared by all instances. setDTO hands a DTO to setDTOEtc. setAbstractDTOValues
 * captures the old state, prepares the change and pushes the DTO to the backend; when the strategy
 * allows, it then copies the DTO's values into the fields and version. getDTO builds the reverse
 * copy.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.DueDateExtentionFlagLookup;
import com.norritec.cm.api.lookup.DueDateExtentionStatusLookup;

/**
 * CM Due Date Extension
 */
public abstract class CmDueDateExtension_Per extends CmDueDateExtension_Impl implements CmDueDateExtension, FrameworkBusinessEntity<CmDueDateExtension> {


    /**
     * Static, so the strategy found for the first instance that asks is reused by every instance
     * of this class.
     */
    private static PersistenceStrategy _persistenceStrategy;

    /**
     * Simple id for the instance.
     */
    private CmDueDateExtension_Id id;


    /**
     * The backing field for this instance's dueDateExtentionStatus field.
     */
    private DueDateExtentionStatusLookup dueDateExtentionStatus;

    /**
     * The backing field for this instance's dueDateExtentionFlag field.
     */
    private DueDateExtentionFlagLookup dueDateExtentionFlag;

    /**
     * The backing field for this instance's accountId field.
     */
    private String accountId;

    /**
     * The backing field for this instance's billId field.
     */
    private String billId;

    /**
     * The backing field for this instance's billCycle field.
     */
    private String billCycle;

    /**
     * The backing field for this instance's groupCd field.
     */
    private String groupCd;

    /**
     * The backing field for this instance's approvedBy field.
     */
    private String approvedBy;

    /**
     * The backing field for this instance's binderSelectFlag field.
     */
    private Bool binderSelectFlag;

    /**
     * The backing field for this instance's days field.
     */
    private String days;

    /**
     * The backing field for this instance's creationDateTime field.
     */
    private DateTime creationDateTime;

    /**
     * The backing field for this instance's completedDatetime field.
     */
    private DateTime completedDatetime;

    /**
     * The backing field for this instance's createdBy field.
     */
    private String createdBy;

    /**
     * The backing field for this instance's narration field.
     */
    private String narration;

    /**
     * The backing field for this instance's rejectReason field.
     */
    private String rejectReason;

    /**
     * The backing field for this instance's currentDueDate field.
     */
    private Date currentDueDate;

    /**
     * The backing field for this instance's newDueDate field.
     */
    private Date newDueDate;


    //
    // Constructor
    //
    public CmDueDateExtension_Per() {

        // Runs at construction, before any getter can be called, since every field getter calls
        // verifyFreshState on this instance.
        storePersistentFreshnessInfo(this);

    }


    //
    // Persistence code.
    //

    public PersistenceStrategy getPersistenceStrategy() {

        // Only the first call, while the static field is still null, runs
        // determinePersistenceStrategy; later calls return the cached value whichever instance
        // asks.
        if (_persistenceStrategy == null) {

            _persistenceStrategy = determinePersistenceStrategy(this);

        }

        return _persistenceStrategy;

    }


    //
    // Id getter/setter methods.
    //
    public CmDueDateExtension_Id getId() {

        // Unlike the field getters, the id is returned without verifyFreshState.
        return this.id;

    }

    public void setId(CmDueDateExtension_Id newId) {

        this.id = newId;

    }

    //
    // Field getter/setter methods.
    //
    public DueDateExtentionStatusLookup getDueDateExtentionStatus() {

        // Freshness is checked before each field read; the matching setter skips that check.
        this.verifyFreshState();

        return this.dueDateExtentionStatus;

    }

    /**
     * Setters only assign: they call neither verifyFreshState nor touchVersion.
     */
    public void setDueDateExtentionStatus(DueDateExtentionStatusLookup value) {

        this.dueDateExtentionStatus = value;

    }

    public DueDateExtentionFlagLookup getDueDateExtentionFlag() {

        this.verifyFreshState();

        return this.dueDateExtentionFlag;

    }

    public void setDueDateExtentionFlag(DueDateExtentionFlagLookup value) {

        this.dueDateExtentionFlag = value;

    }

    public String getAccountId() {

        this.verifyFreshState();

        return this.accountId;

    }

    public void setAccountId(String value) {

        this.accountId = value;

    }

    public String getBillId() {

        this.verifyFreshState();

        return this.billId;

    }

    public void setBillId(String value) {

        this.billId = value;

    }

    public String getBillCycle() {

        this.verifyFreshState();

        return this.billCycle;

    }

    public void setBillCycle(String value) {

        this.billCycle = value;

    }

    public String getGroupCd() {

        this.verifyFreshState();

        return this.groupCd;

    }

    public void setGroupCd(String value) {

        this.groupCd = value;

    }

    public String getApprovedBy() {

        this.verifyFreshState();

        return this.approvedBy;

    }

    public void setApprovedBy(String value) {

        this.approvedBy = value;

    }

    public Bool getBinderSelectFlag() {

        this.verifyFreshState();

        return this.binderSelectFlag;

    }

    public void setBinderSelectFlag(Bool value) {

        this.binderSelectFlag = value;

    }

    /**
     * Days is stored as text and passed as-is between the DTO and this field.
     */
    public String getDays() {

        this.verifyFreshState();

        return this.days;

    }

    public void setDays(String value) {

        this.days = value;

    }

    public DateTime getCreationDateTime() {

        this.verifyFreshState();

        return this.creationDateTime;

    }

    public void setCreationDateTime(DateTime value) {

        this.creationDateTime = value;

    }

    public DateTime getCompletedDatetime() {

        this.verifyFreshState();

        return this.completedDatetime;

    }

    public void setCompletedDatetime(DateTime value) {

        this.completedDatetime = value;

    }

    public String getCreatedBy() {

        this.verifyFreshState();

        return this.createdBy;

    }

    public void setCreatedBy(String value) {

        this.createdBy = value;

    }

    public String getNarration() {

        this.verifyFreshState();

        return this.narration;

    }

    public void setNarration(String value) {

        this.narration = value;

    }

    public String getRejectReason() {

        this.verifyFreshState();

        return this.rejectReason;

    }

    public void setRejectReason(String value) {

        this.rejectReason = value;

    }

    public Date getCurrentDueDate() {

        this.verifyFreshState();

        return this.currentDueDate;

    }

    public void setCurrentDueDate(Date value) {

        this.currentDueDate = value;

    }

    public Date getNewDueDate() {

        this.verifyFreshState();

        return this.newDueDate;

    }

    public void setNewDueDate(Date value) {

        this.newDueDate = value;

    }


    //
    // DTO methods.
    //
    public void setDTO(DataTransferObject<CmDueDateExtension> newDto) {

        // All generic DTO updates go through setDTOEtc; the typed setDTO overload inherited from
        // the base class is not replaced here and still throws.
        this.setDTOEtc(newDto);

    }


    /**
     * Checks freshness once, then fills a new DTO with the id, all sixteen fields and the current
     * version.
     */
    public CmDueDateExtension_DTO getDTO() {

        this.verifyFreshState();

        CmDueDateExtension_DTO dto = new CmDueDateExtension_DTO();

        dto.setId(this.id);
        dto.setDueDateExtentionStatus(this.dueDateExtentionStatus);
        dto.setDueDateExtentionFlag(this.dueDateExtentionFlag);
        dto.setAccountId(this.accountId);
        dto.setBillId(this.billId);
        dto.setBillCycle(this.billCycle);
        dto.setGroupCd(this.groupCd);
        dto.setApprovedBy(this.approvedBy);
        dto.setBinderSelectFlag(this.binderSelectFlag);
        dto.setDays(this.days);
        dto.setCreationDateTime(this.creationDateTime);
        dto.setCompletedDatetime(this.completedDatetime);
        dto.setCreatedBy(this.createdBy);
        dto.setNarration(this.narration);
        dto.setRejectReason(this.rejectReason);
        dto.setCurrentDueDate(this.currentDueDate);
        dto.setNewDueDate(this.newDueDate);
        // Version comes from getVersion rather than a field of this class, so the DTO carries
        // whatever counter the entity currently holds.
        dto.setVersion(this.getVersion());

        return dto;

    }

    /**
     * Get the entity name for this entity.
     *
     * @return The entity name.
     */
    public String entityName() {

        // Same string that CmDueDateExtension_Id and CmDueDateExtension_POJO_Id return from
        // getEntityName. It is also the name passed to validateIdOnAdd.
        return "cmDueDateExtension";

    }

    //
    // Verb methods.
    //
    public void delete() {

        // Deletion goes straight to executeDelete with no checks of its own.
        this.executeDelete();

    }


    //
    // Type-specific crud hooks.
    //

    public DataTransferObject<CmDueDateExtension> setAbstractDTOValues(DataTransferObject<CmDueDateExtension> newDto) {

        // The cast requires a CmDueDateExtension_DTO; any other DataTransferObject implementation
        // throws ClassCastException before anything changes.
        CmDueDateExtension_DTO dto = (CmDueDateExtension_DTO) newDto;
        // An instance counts as new when it has no id or a null-valued id. For example, after an
        // add that stored a NULL proposed id as null (see below), the next call is treated as an
        // add again.
        boolean beingAdded = (this.id == null) || (this.id.isNull());

        this.verifyFreshState();

        CmDueDateExtension_DTO oldDTO = null;
        FrameworkSession frameworkSession = ((FrameworkSession) this.getSession());

        // The old snapshot is taken only for updates with change handling enabled. It is taken
        // before any field is overwritten, so it reflects the prior state; for an add, or with
        // change handling disabled, the method returns null.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {

            oldDTO = this.getDTO();

        }

        // Preliminary processing.
        performPrepareAddOrChange(beingAdded, this, newDto);


        // Update persistence.
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

        // The backend is updated before the fields are copied, and freshness is checked again
        // right after.
        persistenceStrategy.updatePersistentBackendForChange(dto);

        this.verifyFreshState();


        // Set fields from the DTO.
        CmDueDateExtension_Id proposedId = dto.getId();

        // A null proposed id is replaced by CmDueDateExtension_Id.NULL, so validateIdOnAdd always
        // receives a non-null id.
        if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

            validateIdOnAdd(this.entityName(), (proposedId == null) ? CmDueDateExtension_Id.NULL : proposedId);

        }

        // When the strategy declines, fields and version keep their prior values and only the
        // backend update above takes effect.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

            // A NULL-valued id is stored as null, matching the test that beingAdded uses.
            this.id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
            this.dueDateExtentionStatus = dto.getDueDateExtentionStatus();
            this.dueDateExtentionFlag = dto.getDueDateExtentionFlag();
            this.accountId = dto.getAccountId();
            this.billId = dto.getBillId();
            this.billCycle = dto.getBillCycle();
            this.groupCd = dto.getGroupCd();
            this.approvedBy = dto.getApprovedBy();
            this.binderSelectFlag = dto.getBinderSelectFlag();
            this.days = dto.getDays();
            this.creationDateTime = dto.getCreationDateTime();
            this.completedDatetime = dto.getCompletedDatetime();
            this.createdBy = dto.getCreatedBy();
            this.narration = dto.getNarration();
            this.rejectReason = dto.getRejectReason();
            this.currentDueDate = dto.getCurrentDueDate();
            this.newDueDate = dto.getNewDueDate();

            // The version is taken from the DTO after all fields are set.
            touchVersion(dto.getVersion());

        }

        // Returns the pre-change snapshot, or null when none was taken above.
        return oldDTO;

    }


}
