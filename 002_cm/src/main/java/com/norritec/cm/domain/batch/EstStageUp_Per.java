/*
 * Holds the persisted state of an estimate staging record and moves it between the entity and its
 * DTO. Getters check freshness through verifyFreshState, while setters assign directly. getDTO
 * snapshots the scalar fields and the version, and setAbstractDTOValues copies them back from a
 * DTO when the persistence strategy allows it, returning the earlier snapshot for change handling.
 * Detail records sit in a raw set that a lazily built list wrapper is handed, and
 * setRawEstStageDetails keeps the two in step.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.EstStatFlagLookup;
import com.norritec.cm.api.lookup.EstTypeLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

public abstract class EstStageUp_Per extends EstStageUp_Impl implements EstStageUp, FrameworkBusinessEntity<EstStageUp> {

    /**
     * This is a class-level cache rather than per-entity state, so one strategy is shared by every
     * instance.
     */
    private static PersistenceStrategy _persistenceStrategy;

    /**
     * A null id, or one whose isNull is true, marks the entity as being added in
     * setAbstractDTOValues.
     */
    private EstStageUp_Id id;

    private String adjustmentId;

    private String toDoCaseId;

    private String comment1;

    private String comments2;

    private String comments3;

    private Date createdDate;

    private BigDecimal estAmt;

    private EstTypeLookup estType;

    private EstStatFlagLookup estStatFlag;

    private String fieldActivityId;

    private BigInteger messageCategory;

    private BigInteger messageNumber;

    // Initialize with an empty Impl of the Set so that we can avoid
    // null checks upon each read.
    private Set<EstStageDetail> estStageDetails = new HashSet<EstStageDetail>();

    /**
     * Stays null until the first getEstStageDetails call builds it around the current raw set.
     */
    private EstStageUpEstStageDetails estStageDetailsList;

    public EstStageUp_Per() {
        // Freshness information is stored as soon as the instance exists, before any getter can
        // run verifyFreshState.
        this.storePersistentFreshnessInfo(this);
    }

    public PersistenceStrategy getPersistenceStrategy() {
        // The strategy is determined from whichever instance asks first, and later calls from any
        // instance skip determinePersistenceStrategy.
        if (_persistenceStrategy == null) {
            _persistenceStrategy = determinePersistenceStrategy(this);
        }

        return _persistenceStrategy;
    }

    public EstStageUp_Id getId() {
        // Unlike the other getters, this reads the id without calling verifyFreshState.
        return this.id;
    }

    public void setId(EstStageUp_Id newId) {
        this.id = newId;
    }

    public String getAdjustmentId() {
        verifyFreshState();
        return this.adjustmentId;
    }

    /**
     * Setters assign without a freshness check, and only reads are checked.
     */
    public void setAdjustmentId(String value) {
        this.adjustmentId = value;
    }

    public String getToDoCaseId() {
        verifyFreshState();
        return this.toDoCaseId;
    }

    public void setToDoCaseId(String value) {
        this.toDoCaseId = value;
    }

    public String getComment1() {
        verifyFreshState();
        return this.comment1;
    }

    public void setComment1(String value) {
        this.comment1 = value;
    }

    public String getComments2() {
        verifyFreshState();
        return this.comments2;
    }

    public void setComments2(String value) {
        this.comments2 = value;
    }

    public String getComments3() {
        verifyFreshState();
        return this.comments3;
    }

    public void setComments3(String value) {
        this.comments3 = value;
    }

    public Date getCreatedDate() {
        verifyFreshState();
        return this.createdDate;
    }

    public void setCreatedDate(Date value) {
        this.createdDate = value;
    }

    public BigDecimal getEstAmt() {
        verifyFreshState();
        return this.estAmt;
    }

    public void setEstAmt(BigDecimal value) {
        this.estAmt = value;
    }

    public EstTypeLookup getEstType() {
        verifyFreshState();
        return this.estType;
    }

    public void setEstType(EstTypeLookup value) {
        this.estType = value;
    }

    public EstStatFlagLookup getEstStatFlag() {
        verifyFreshState();
        return this.estStatFlag;
    }

    public void setEstStatFlag(EstStatFlagLookup value) {
        this.estStatFlag = value;
    }

    public String getFieldActivityId() {
        verifyFreshState();
        return this.fieldActivityId;
    }

    public void setFieldActivityId(String value) {
        this.fieldActivityId = value;
    }

    public BigInteger getMessageCategory() {
        verifyFreshState();
        return this.messageCategory;
    }

    public void setMessageCategory(BigInteger value) {
        this.messageCategory = value;
    }

    public BigInteger getMessageNumber() {
        verifyFreshState();
        return this.messageNumber;
    }

    public void setMessageNumber(BigInteger value) {
        this.messageNumber = value;
    }

    public void setDTO(DataTransferObject<EstStageUp> dto) {
        setDTOEtc(dto);
    }

    /**
     * Builds a new DTO from the current field values and version, without the estStageDetails set;
     * setAbstractDTOValues uses it as the old-value snapshot.
     */
    public EstStageUp_DTO getDTO() {
        verifyFreshState();

        EstStageUp_DTO dto = new EstStageUp_DTO();
        dto.setId(this.id);

        dto.setAdjustmentId(this.adjustmentId);
        dto.setToDoCaseId(this.toDoCaseId);
        dto.setComment1(this.comment1);
        dto.setComments2(this.comments2);
        dto.setComments3(this.comments3);
        dto.setCreatedDate(this.createdDate);
        dto.setEstAmt(this.estAmt);
        dto.setEstType(this.estType);
        dto.setEstStatFlag(this.estStatFlag);
        dto.setFieldActivityId(this.fieldActivityId);
        dto.setMessageCategory(this.messageCategory);
        dto.setMessageNumber(this.messageNumber);

        // Carries the entity's version so that a DTO passed back into setAbstractDTOValues can
        // hand it to touchVersion.
        dto.setVersion(this.getVersion());
        return dto;
    }

    public String entityName() {
        // This name is passed to validateIdOnAdd when a new entity's id is checked.
        return "estStageUp";
    }

    public EstStageUpEstStageDetails getEstStageDetails() {
        verifyFreshState();
        // The wrapper is created once, and later calls return the same wrapper, which was given
        // the raw set held at that moment.
        if (estStageDetailsList == null) {
            estStageDetailsList = new EstStageUpEstStageDetails_Gen(this, estStageDetails);
        }

        return estStageDetailsList;
    }

    /**
     * Returns the backing set itself, without a freshness check.
     */
    public Set<EstStageDetail> getRawEstStageDetails() {
        return estStageDetails;
    }

    public void setRawEstStageDetails(Set<EstStageDetail> newSet) {
        // Replacing the field alone would leave an existing wrapper holding the old set, so the
        // wrapper is given the new one through updateRawList; if no wrapper exists yet, the next
        // getEstStageDetails builds one on the new set.
        estStageDetails = newSet;
        if (estStageDetailsList != null) {
            ((EntityList) estStageDetailsList).updateRawList(estStageDetails);
        }
    }

    public void delete() {
        executeDelete();
    }

    /**
     * Applies the values of the given DTO to this entity, with change handling when adding or modifying an entry.
     */
    public DataTransferObject<EstStageUp> setAbstractDTOValues(DataTransferObject<EstStageUp> newDto) {
        // The cast requires newDto to be an EstStageUp_DTO; any other DTO class throws
        // ClassCastException.
        EstStageUp_DTO dto = (EstStageUp_DTO) newDto;
        // Computed from the id before anything changes; for example, a null id gives true, so no
        // old snapshot is taken and the id is validated as new.
        boolean beingAdded = (id == null) || (id.isNull());
        verifyFreshState();
        EstStageUp_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) (this.getSession());
        // The snapshot is taken only for an existing entity with change handling enabled, and
        // before any field changes; otherwise oldDTO stays null.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = this.getDTO();
        }

        // Receives the add flag, the entity and the incoming DTO before the backend is updated or
        // any field is copied.
        performPrepareAddOrChange(beingAdded, this, newDto);

        PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
        persistenceStrategy.updatePersistentBackendForChange(dto);
        // Freshness is checked again after the backend update and before the fields are
        // overwritten.
        verifyFreshState();

        EstStageUp_Id proposedId = dto.getId();
        // Id validation runs only for an add, and a missing proposed id is passed as
        // EstStageUp_Id.NULL rather than null.
        if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            validateIdOnAdd(this.entityName(), proposedId == null ? EstStageUp_Id.NULL : proposedId);
        }
        // When the strategy returns false, no field and no version changes here, yet oldDTO is
        // still returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // Null and null-valued ids are both stored as null, so a later call still sees
            // beingAdded as true.
            this.id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
            this.adjustmentId = dto.getAdjustmentId();
            this.toDoCaseId = dto.getToDoCaseId();
            this.comment1 = dto.getComment1();
            this.comments2 = dto.getComments2();
            this.comments3 = dto.getComments3();
            this.createdDate = dto.getCreatedDate();
            this.estAmt = dto.getEstAmt();
            this.estType = dto.getEstType();
            this.estStatFlag = dto.getEstStatFlag();
            this.fieldActivityId = dto.getFieldActivityId();
            this.messageCategory = dto.getMessageCategory();
            this.messageNumber = dto.getMessageNumber();

            // The version comes from the incoming DTO and is applied after all fields are copied.
            touchVersion(dto.getVersion());
        }

        // This is null for an add or when change handling is disabled; otherwise it holds the
        // values from before this call.
        return oldDTO;
    }
}
