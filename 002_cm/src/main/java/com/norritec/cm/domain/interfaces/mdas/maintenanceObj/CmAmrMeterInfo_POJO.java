/*
 * Carries the same meter-change columns as the DTO in a bare JavaBean with no base class, so it
 * can be filled through getters and setters alone. Unlike CmAmrMeterInfo_DTO, every field starts
 * null, no setter applies a length limit, and keys are held as POJO id types rather than the
 * entity id classes. It has no equals or hashCode, and toString shows only the id.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.DateTime;

public class CmAmrMeterInfo_POJO {

    /**
     * This is the POJO-side key. It starts null and stays null until setId is called, and toString
     * then reports it as "null".
     */
    private CmAmrMeterInfo_POJO_Id id;

    /**
     * No field has an initializer, so all string fields are null on a new instance rather than
     * empty as in the DTO, and callers must check for null.
     */
    private String           jobId;
    private String           division;
    private String           accountId;
    private String           servicePointId;
    private String           serialNumber;
    private String           manufacturer;
    private String           measurementType;
    private String           model;
    private String           protocol;
    private String           intCtRatio;
    private String           intPtRatio;
    private String           extCtRatio;
    private String           extPtRatio;
    private String           baudRate;
    /**
     * The date/time fields hold the caller's DateTime reference directly, since the setters
     * neither copy nor validate it.
     */
    private DateTime         effectiveDateTime;
    private DateTime         removalDateTime;
    private String           mtrUsageType;
    private DateTime         updateDateTime;
    private String           recordType;
    private String           statusFlag;
    private DateTime         creationDateTime;
    /**
     * The onchange link is kept only as a CmAttributeOnchange_POJO_Id, and this class has no fetch
     * method to load the linked record.
     */
    private CmAttributeOnchange_POJO_Id          onchangeId;


    public CmAmrMeterInfo_POJO_Id getId() {
        return this.id;
    }

    /**
     * Any value is accepted, including null; besides getId, only toString reads the id.
     */
    public void setId(CmAmrMeterInfo_POJO_Id newId) {
        this.id = newId;
    }

    public String getJobId() {
        return this.jobId;
    }

    /**
     * The value is stored unchanged and its length is not limited here, whereas the DTO setter
     * passes 30 to modifyVarCharString.
     */
    public void setJobId(String value) {
        this.jobId = value;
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
        this.serialNumber = value;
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
        this.measurementType = value;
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
        this.intCtRatio = value;
    }

    public String getIntPtRatio() {
        return this.intPtRatio;
    }

    public void setIntPtRatio(String value) {
        this.intPtRatio = value;
    }

    public String getExtCtRatio() {
        return this.extCtRatio;
    }

    public void setExtCtRatio(String value) {
        this.extCtRatio = value;
    }

    public String getExtPtRatio() {
        return this.extPtRatio;
    }

    public void setExtPtRatio(String value) {
        this.extPtRatio = value;
    }

    public String getBaudRate() {
        return this.baudRate;
    }

    public void setBaudRate(String value) {
        this.baudRate = value;
    }

    public DateTime getEffectiveDateTime() {
        return this.effectiveDateTime;
    }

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
        this.mtrUsageType = value;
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

    public CmAttributeOnchange_POJO_Id getOnchangeId() {
        return this.onchangeId;
    }

    public void setOnchangeId(CmAttributeOnchange_POJO_Id newId) {
        this.onchangeId = newId;
    }


    /**
     * Only the id appears in the result: for example, an id whose toString gives ABC yields
     * "Entity: ABC", and with no id set the result is "Entity: null". The other fields are left
     * out, so two records with the same id print alike.
     */
    public String toString() {
         return (new StringBuilder("Entity: ")).append(
         this.id != null ? this.id.toString() : "null").toString();
    }

    
}
