/*
 * Persistent layer of the cmchkpradt entity, built on Cmchkpradt_Impl, holding binder, date, flag
 * and bill cycle fields plus a set of CmChkPradtRd children and an optional service point
 * reference. Getters call verifyFreshState before returning a field, while setters store the value
 * directly. The bill cycle is kept both as an entity and as its id. The service point is held by
 * id, and its entity is loaded lazily and cached. getDTO copies the fields into a Cmchkpradt_DTO.
 * setAbstractDTOValues runs the prepare step and the backend update, then copies a DTO back into
 * the fields when the persistence strategy allows it.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import java.util.HashSet;
import java.util.Set;

public abstract class Cmchkpradt_Per extends com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Impl implements com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt,
    com.norritec.base.support.api.FrameworkBusinessEntity<com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt> {
    
    /**
     * Records freshness info for the new instance so that later verifyFreshState calls in the
     * getters have something to check against.
     */
    public Cmchkpradt_Per() {
        storePersistentFreshnessInfo(this);
    }
    /**
     * Static, so one strategy is shared by every instance of this class; it is resolved from
     * whichever instance first calls getPersistenceStrategy.
     */
    private static com.norritec.base.support.api.PersistenceStrategy _persistenceStrategy;
    public com.norritec.base.support.api.PersistenceStrategy getPersistenceStrategy() {
        if (_persistenceStrategy == null)
            _persistenceStrategy = determinePersistenceStrategy(this);
        return _persistenceStrategy;
    }
    
    public com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id getId() {
        return id;
    }
    
    public void setId(com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id newId) {
        id = newId;
    }
    
    /**
     * Each field getter runs verifyFreshState before reading, but the matching setters skip it and
     * assign at once.
     */
    public com.norritec.cm.api.lookup.BinderStatusLookup getBinderStatus() {
        verifyFreshState();
        return binderStatus;
    }
    
    public void setBinderStatus(com.norritec.cm.api.lookup.BinderStatusLookup value) {
        binderStatus = value;
    }
    
    public com.norritec.base.api.datatypes.Date getBinderInitDttm() {
        verifyFreshState();
        return binderInitDttm;
    }
    
    public void setBinderInitDttm(com.norritec.base.api.datatypes.Date value) {
        binderInitDttm = value;
    }
    
    public com.norritec.base.api.datatypes.Date getLastMaxDateBinder() {
        verifyFreshState();
        return lastMaxDateBinder;
    }
    
    public void setLastMaxDateBinder(com.norritec.base.api.datatypes.Date value) {
        lastMaxDateBinder = value;
    }
    
    public com.norritec.base.api.datatypes.Date getIssueDate() {
        verifyFreshState();
        return issueDate;
    }
    
    public void setIssueDate(com.norritec.base.api.datatypes.Date value) {
        issueDate = value;
    }
    
    public com.norritec.base.api.datatypes.DateTime getCreationDateTime() {
        verifyFreshState();
        return creationDateTime;
    }
    
    public void setCreationDateTime(com.norritec.base.api.datatypes.DateTime value) {
        creationDateTime = value;
    }
    
    public com.norritec.base.api.datatypes.Date getWindowStartDate() {
        verifyFreshState();
        return windowStartDate;
    }
    
    public void setWindowStartDate(com.norritec.base.api.datatypes.Date value) {
        windowStartDate = value;
    }
    
    public com.norritec.base.api.datatypes.Date getWindowEndDate() {
        verifyFreshState();
        return windowEndDate;
    }
    
    public void setWindowEndDate(com.norritec.base.api.datatypes.Date value) {
        windowEndDate = value;
    }
    
    public String getBinderinitby() {
        verifyFreshState();
        return binderinitby;
    }
    
    public void setBinderinitby(String value) {
        binderinitby = value;
    }
    
    public String getPrintFlg() {
        verifyFreshState();
        return printFlg;
    }
    
    public void setPrintFlg(String value) {
        printFlg = value;
    }
    
    public com.norritec.base.api.datatypes.DateTime getSfbDateTime() {
        verifyFreshState();
        return sfbDateTime;
    }
    
    public void setSfbDateTime(com.norritec.base.api.datatypes.DateTime value) {
        sfbDateTime = value;
    }
    
    public com.norritec.base.api.datatypes.DateTime getBillCompDateTime() {
        verifyFreshState();
        return billCompDateTime;
    }
    
    public void setBillCompDateTime(com.norritec.base.api.datatypes.DateTime value) {
        billCompDateTime = value;
    }
    
    public BillCycle getBillCycle() {
        verifyFreshState();
        return (BillCycle) billCycle;
    }
    
    /**
     * Keeps _id_billCycle in step with the entity, because getDTO exports only the id; passing
     * null clears both the entity and the id.
     */
    public void setBillCycle(com.norritec.ccb.domain.admin.billCycle.entity.BillCycle theValue) {
        billCycle = theValue;
        if (theValue == null) {
            _id_billCycle = null;
        } else {
            _id_billCycle = theValue.getId();
        }
    }
    
    private com.norritec.cm.api.lookup.BinderStatusLookup binderStatus;
    private com.norritec.base.api.datatypes.Date binderInitDttm;
    private com.norritec.base.api.datatypes.Date lastMaxDateBinder;
    private com.norritec.base.api.datatypes.Date issueDate;
    private com.norritec.base.api.datatypes.DateTime creationDateTime;
    private com.norritec.base.api.datatypes.Date windowStartDate;
    private com.norritec.base.api.datatypes.Date windowEndDate;
    private String binderinitby;
    private String printFlg;
    private com.norritec.base.api.datatypes.DateTime sfbDateTime;
    private com.norritec.base.api.datatypes.DateTime billCompDateTime;
    /**
     * Foreign key id of the bill cycle, kept beside the entity; setAbstractDTOValues sets and
     * validates it before it loads the entity.
     */
    private com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id _id_billCycle;
    private com.norritec.ccb.domain.admin.billCycle.entity.BillCycle billCycle;
    private Cmchkpradt_Id id;
    
    public String entityName() {
        return "cmchkpradt";
    }
    
    /**
     * Backing set of child rows; the wrapper returned by getCmChkPradtRds is built over this set.
     */
    private Set<CmChkPradtRd> cmChkPradtRds = new HashSet<CmChkPradtRd>();
    private CmchkpradtCmChkPradtRds cmChkPradtRdsList;
    /**
     * Creates the wrapper on first call only, so later calls return the same object, still bound
     * to the current backing set.
     */
    public CmchkpradtCmChkPradtRds getCmChkPradtRds() {
        verifyFreshState();
        if (this.cmChkPradtRdsList == null) {
            this.cmChkPradtRdsList = new com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmchkpradtCmChkPradtRds_Gen(this, this.cmChkPradtRds);
        }
        return this.cmChkPradtRdsList;
    }
    public Set<CmChkPradtRd> getRawCmChkPradtRds() {
        return this.cmChkPradtRds;
    }
    /**
     * When a wrapper already exists it is pointed at the new set through updateRawList; otherwise
     * it would keep working on the replaced set.
     */
    public void setRawCmChkPradtRds(Set<CmChkPradtRd> newSet) {
        cmChkPradtRds = newSet;
        if (cmChkPradtRdsList != null)
            ((com.norritec.base.support.api.EntityList) cmChkPradtRdsList).updateRawList(cmChkPradtRds);
    }
    private com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id servicePointId;
    private com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint _opt_servicePoint;
    /**
     * An id whose isNull() is true is reported as null, so callers and getDTO see a single empty
     * form.
     */
    public com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id getServicePointId() {
        verifyFreshState();
        if (servicePointId != null && servicePointId.isNull())
            return null;
        return servicePointId;
    }
    
    /**
     * Normalises a null-form id to null and drops the cached service point, so the next
     * fetchServicePoint reloads it for the new id.
     */
    public void setServicePointId(com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id newId) {
        if (newId != null && newId.isNull())
            servicePointId = null;
        else
            servicePointId = newId;
        _opt_servicePoint = null;
    }
    /**
     * Loads the entity from the id on first use and caches it; returns null when no id is set.
     */
    public com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint fetchServicePoint() {
        verifyFreshState();
        if (_opt_servicePoint == null && servicePointId != null) {
            _opt_servicePoint = (com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint) servicePointId.getEntity();
        }
        return _opt_servicePoint;
    }
    public void setDTO(com.norritec.base.api.DataTransferObject<com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt> dto) {
        setDTOEtc(dto);
    }
    /**
     * Snapshot of the current values; the service point goes through getServicePointId, so a
     * null-form id becomes null, and the bill cycle is exported only as its id.
     */
    public com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_DTO getDTO() {
        verifyFreshState();
        Cmchkpradt_DTO dto = new com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_DTO();
        dto.setId(id);
        dto.setBinderStatus(binderStatus);
        dto.setBinderInitDttm(binderInitDttm);
        dto.setLastMaxDateBinder(lastMaxDateBinder);
        dto.setIssueDate(issueDate);
        dto.setCreationDateTime(creationDateTime);
        dto.setWindowStartDate(windowStartDate);
        dto.setWindowEndDate(windowEndDate);
        dto.setBinderinitby(binderinitby);
        dto.setPrintFlg(printFlg);
        dto.setSfbDateTime(sfbDateTime);
        dto.setBillCompDateTime(billCompDateTime);
        dto.setServicePointId(getServicePointId());
        dto.setBillCycleId(_id_billCycle);
        return dto;
    }
    public void delete() {
        executeDelete();
    }
    
    /**
     * Sets this entity's values from the DTO fields.
     *
     * @param newDto the DTO to set the values from
     * @return the previous values, or null when adding or when change handling is disabled
     */
    public com.norritec.base.api.DataTransferObject<com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt> setAbstractDTOValues(
        com.norritec.base.api.DataTransferObject<com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt> newDto) {
        Cmchkpradt_DTO dto = (Cmchkpradt_DTO) newDto;
        // Adding when there is no id or the id is in null form; for example, a fresh entity with
        // id null gives beingAdded true, so no old values are captured.
        boolean beingAdded = id == null || id.isNull();
        verifyFreshState();
        Cmchkpradt_DTO oldDTO = null;
        com.norritec.base.support.context.FrameworkSession frameworkSession = (com.norritec.base.support.context.FrameworkSession) getSession();
        // Old values are captured before any field is overwritten, and only when changing an
        // existing row with change handling on.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }
        // Order matters here: prepare hooks, backend update, a second freshness check, then the
        // field copy, so the hooks still see the values from before the change.
        this.performPrepareAddOrChange(beingAdded, this, newDto);
        com.norritec.base.support.api.PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        persistenceStrategy.updatePersistentBackendForChange(dto);
        verifyFreshState();
        final Cmchkpradt_Id proposedId;
        proposedId = dto.getId();
        if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A missing proposed id is passed as Cmchkpradt_Id.NULL, so validateIdOnAdd always
            // receives a non-null id.
            validateIdOnAdd(entityName(), proposedId == null ? com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id.NULL : proposedId);
        }
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null-form id is stored as null, which matches the beingAdded test on the next
            // call.
            id = proposedId == null || proposedId.isNull() ? null : proposedId;
            binderStatus = dto.getBinderStatus();
            binderInitDttm = dto.getBinderInitDttm();
            lastMaxDateBinder = dto.getLastMaxDateBinder();
            issueDate = dto.getIssueDate();
            creationDateTime = dto.getCreationDateTime();
            windowStartDate = dto.getWindowStartDate();
            windowEndDate = dto.getWindowEndDate();
            binderinitby = dto.getBinderinitby();
            printFlg = dto.getPrintFlg();
            sfbDateTime = dto.getSfbDateTime();
            billCompDateTime = dto.getBillCompDateTime();
            // Goes through the setter so that null-form normalisation and clearing of the cached
            // service point both apply.
            setServicePointId(dto.getServicePointId());
            // The id is checked with validateForeignKeyExists before the entity is taken from the
            // DTO and assigned directly, so the id is not derived again through setBillCycle.
            _id_billCycle = dto.getBillCycleId();
            validateForeignKeyExists(_id_billCycle);
            billCycle = dto.fetchBillCycle();
        }
        // Null when adding, when change handling is disabled, or both.
        return oldDTO;
    }
}
