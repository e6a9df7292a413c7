/*
 * Holds a detached copy of one meter-change record's columns as plain fields, so values can be
 * read and set outside an entity and turned back into one through newEntity. String fields start
 * empty and date/time fields start null, so a fresh instance reads as blank rather than failing.
 * Seven setters pass their value through modifyVarCharString with the property name and a length
 * that matches that column's length in the interface's metadata; the rest store the value as
 * given. The onchange link is kept only as an id and is resolved to its entity when fetchOnchange
 * is called.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CmAmrMeterInfo_DTO extends AbstractDataTransferObject<com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrMeterInfo> {

    /**
     * Empty-string defaults mean the string getters on a new DTO return "" instead of null; the
     * four DateTime fields below default to null, and onchangeId has no initializer, so it is null
     * until set.
     */
    private String           jobId = "";
    private String           division = "";
    private String           accountId = "";
    private String           servicePointId = "";
    private String           serialNumber = "";
    private String           manufacturer = "";
    private String           measurementType = "";
    private String           model = "";
    private String           protocol = "";
    private String           intCtRatio = "";
    private String           intPtRatio = "";
    private String           extCtRatio = "";
    private String           extPtRatio = "";
    private String           baudRate = "";
    private DateTime         effectiveDateTime = null;
    private DateTime         removalDateTime = null;
    private String           mtrUsageType = "";
    private DateTime         updateDateTime = null;
    private String           recordType = "";
    private String           statusFlag = "";
    private DateTime         creationDateTime = null;
    private CmAttributeOnchange_Id          onchangeId;


    /**
     * This is the same name that EntityProperties.getEntityName and
     * CmAmrMeterInfo_Id.getEntityName return, so the three should be kept in step.
     */
    public String entityName() {
        return "cmAmrMeterInfo";
    }

    /**
     * The base class holds the id as an abstract id, and the cast assumes it was stored as a
     * CmAmrMeterInfo_Id.
     */
    public CmAmrMeterInfo_Id getId() {
        return (CmAmrMeterInfo_Id) this.getAbstractId();
    }

    public String getJobId() {
        return this.jobId;
    }

    /**
     * The limit of 30 matches the JOB_ID column length in the jobId metadata, so a change to one
     * should be mirrored in the other.
     */
    public void setJobId(String value) {
        this.jobId = modifyVarCharString("jobId", value, 30);
    }

    public String getDivision() {
        return this.division;
    }

    public void setDivision(String value) {
        this.division = value;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setAccountId(String value) {
        this.accountId = value;
    }

    public String getServicePointId() {
        return this.servicePointId;
    }

    public void setServicePointId(String value) {
        this.servicePointId = value;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public void setSerialNumber(String value) {
        this.serialNumber = modifyVarCharString("serialNumber", value, 16);
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public void setManufacturer(String value) {
        this.manufacturer = value;
    }

    public String getMeasurementType() {
        return this.measurementType;
    }

    public void setMeasurementType(String value) {
        this.measurementType = modifyVarCharString("measurementType", value, 8);
    }

    public String getModel() {
        return this.model;
    }

    public void setModel(String value) {
        this.model = value;
    }

    public String getProtocol() {
        return this.protocol;
    }

    public void setProtocol(String value) {
        this.protocol = value;
    }

    public String getIntCtRatio() {
        return this.intCtRatio;
    }

    public void setIntCtRatio(String value) {
        this.intCtRatio = modifyVarCharString("intCtRatio", value, 16);
    }

    public String getIntPtRatio() {
        return this.intPtRatio;
    }

    public void setIntPtRatio(String value) {
        this.intPtRatio = modifyVarCharString("intPtRatio", value, 16);
    }
    
    public String getExtCtRatio() {
        return this.extCtRatio;
    }

    public void setExtCtRatio(String value) {
        this.extCtRatio = modifyVarCharString("extCtRatio", value, 16);
    }

    public String getExtPtRatio() {
        return this.extPtRatio;
    }

    public void setExtPtRatio(String value) {
        this.extPtRatio = modifyVarCharString("extPtRatio", value, 16);
    }
    
    public String getBaudRate() {
        return this.baudRate;
    }

    public void setBaudRate(String value) {
        // The baudRate and mtrUsageType setters and the four ratio setters all pass 16, which is
        // the length of their columns in the metadata.
        this.baudRate = modifyVarCharString("baudRate", value, 16);
    }

    public DateTime getEffectiveDateTime() {
        return this.effectiveDateTime;
    }

    /**
     * The DateTime reference is stored as passed, and null is accepted; null is also the initial
     * value.
     */
    public void setEffectiveDateTime(DateTime value) {
        this.effectiveDateTime = value;
    }

    public DateTime getRemovalDateTime() {
        return this.removalDateTime;
    }

    public void setRemovalDateTime(DateTime value) {
        this.removalDateTime = value;
    }

    public String getMtrUsageType() {
        return this.mtrUsageType;
    }

    public void setMtrUsageType(String value) {
        this.mtrUsageType = modifyVarCharString("mtrUsageType", value, 16);
    }

    public DateTime getUpdateDateTime() {
        return this.updateDateTime;
    }

    public void setUpdateDateTime(DateTime value) {
        this.updateDateTime = value;
    }

    public String getRecordType() {
        return this.recordType;
    }

    public void setRecordType(String value) {
        this.recordType = value;
    }

    public String getStatusFlag() {
        return this.statusFlag;
    }

    public void setStatusFlag(String value) {
        this.statusFlag = value;
    }

    public DateTime getCreationDateTime() {
        return this.creationDateTime;
    }

    public void setCreationDateTime(DateTime value) {
        this.creationDateTime = value;
    }

    public CmAttributeOnchange_Id getOnchangeId() {
        return this.onchangeId;
    }

    /**
     * Only the id is kept here; the linked record is loaded later by fetchOnchange.
     */
    public void setOnchangeId(CmAttributeOnchange_Id theValue) {
        this.onchangeId = theValue;
    }

    /**
     * Returns null both when no id was set and when the set id reports isNull. Otherwise it asks
     * the id for its entity, so each call goes back through getEntity.
     */
    public CmAttributeOnchange fetchOnchange() {
        CmAttributeOnchange_Id id = this.getOnchangeId();
        if (id != null && !id.isNull()) {
            return id.getEntity();
        } else {
            return null;
        }
    }

    /**
     * Builds an entity from this DTO's values through the base class's abstractNewEntity, and the
     * result is typed as CmAmrMeterInfo.
     */
    public CmAmrMeterInfo newEntity() {
        return abstractNewEntity();
    }
}
