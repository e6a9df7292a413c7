/*
 * Holds the values of one request-download record for use outside the domain layer, with a getter
 * and setter per value and the service point kept as an id. String fields start as empty strings
 * and the date and date-time fields as null; servicePointId has no initializer, so it starts null.
 * Most setters store the argument directly. setDwnldId, setSerialNumber, setGroupCd and setRemark
 * instead store the result of modifyVarCharString with the field's limit. fetchServicePoint turns
 * the stored id into the entity, and newEntity returns the base class's abstractNewEntity result
 * as a CmAmrReqDwn.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;

/**
 * This is the Data Transfer Object class for the CM Amr Request Download Maintenance Object.
 */
  
public class CmAmrReqDwn_DTO extends AbstractDataTransferObject<CmAmrReqDwn> {
 
    /**
     * With empty-string defaults, getters return "" rather than null until a setter runs. Setters
     * that store directly still keep a null they are given.
     */
    private String batchJobId = "";
    private String dwnldId = "";
    private String division = "";
    private String billCycle = "";
    /**
     * Dates have no empty value here, so null marks an unset date.
     */
    private Date windowStartDate = null;
    private Date windowEndDate = null;
    private String accountId = "";
    private String meter = "";
    private String badgeNumber = "";
    private String manufacturer = "";
    private String serialNumber = "";
    private DateTime readDateTime = null;
    private String groupCd = "";
    private String outboundMessageId = "";
    private String finalBillFlg = "";
    private String reqDwnldStatus = "";
    private DateTime creationDateTime = null;
    private String preChkID = "";
    private String remark = "";
    private String amrOrCmri = "";
    /**
     * No initializer, so null until set; fetchServicePoint treats that as no service point.
     */
    private ServicePoint_Id servicePointId;

    /**
     * Entity name in string format.
     */
    @Override
    public String entityName() {
        return "cmAmrReqDwn";
    }

    /**
     * Return the id fields.
     */
    @Override
    public CmAmrReqDwn_Id getId() {
        // The base class holds the id untyped. The cast throws ClassCastException if it holds
        // another id type.
        return (CmAmrReqDwn_Id) getAbstractId();
    }

    public String getBatchJobId() {
        return batchJobId;
    }

    public void setBatchJobId(final String batchJobId) {
        this.batchJobId = batchJobId;
    }

    public String getDwnldId() {
        return dwnldId;
    }

    public void setDwnldId(final String dwnldId) {
        // Stores modifyVarCharString's result, not the raw argument. The property name and the
        // limit 12 are passed with it; 12 is also the length of dwnldId in CmAmrReqDwn's metadata.
        this.dwnldId = modifyVarCharString("dwnldId", dwnldId, 12);
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(final String division) {
        this.division = division;
    }

    public String getBillCycle() {
        return billCycle;
    }

    public void setBillCycle(final String billCycle) {
        this.billCycle = billCycle;
    }

    public Date getWindowStartDate() {
        return windowStartDate;
    }

    public void setWindowStartDate(final Date windowStartDate) {
        this.windowStartDate = windowStartDate;
    }

    public Date getWindowEndDate() {
        return windowEndDate;
    }

    public void setWindowEndDate(final Date windowEndDate) {
        this.windowEndDate = windowEndDate;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(final String accountId) {
        this.accountId = accountId;
    }

    public String getMeter() {
        return meter;
    }

    public void setMeter(final String meter) {
        this.meter = meter;
    }

    public String getBadgeNumber() {
        return badgeNumber;
    }

    public void setBadgeNumber(final String badgeNumber) {
        this.badgeNumber = badgeNumber;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(final String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(final String serialNumber) {
        // Same pattern with limit 16, matching the metadata length of serialNumber.
        this.serialNumber = modifyVarCharString("serialNumber", serialNumber, 16);
    }

    public DateTime getReadDateTime() {
        return readDateTime;
    }

    public void setReadDateTime(final DateTime readDateTime) {
        this.readDateTime = readDateTime;
    }

    public String getGroupCd() {
        return groupCd;
    }

    public void setGroupCd(final String groupCd) {
        // Limit 254, the metadata length of groupCd.
        this.groupCd = modifyVarCharString("groupCd", groupCd, 254);
    }

    public String getOutboundMessageId() {
        return outboundMessageId;
    }

    public void setOutboundMessageId(final String outboundMessageId) {
        this.outboundMessageId = outboundMessageId;
    }

    public String getFinalBillFlg() {
        return finalBillFlg;
    }

    public void setFinalBillFlg(final String finalBillFlg) {
        this.finalBillFlg = finalBillFlg;
    }

    public String getReqDwnldStatus() {
        return reqDwnldStatus;
    }

    public void setReqDwnldStatus(final String reqDwnldStatus) {
        this.reqDwnldStatus = reqDwnldStatus;
    }

    public DateTime getCreationDateTime() {
        return creationDateTime;
    }

    public void setCreationDateTime(final DateTime creationDateTime) {
        this.creationDateTime = creationDateTime;
    }

    public String getPreChkID() {
        return preChkID;
    }

    public void setPreChkID(final String preChkID) {
        this.preChkID = preChkID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(final String remark) {
        // Limit 254, the metadata length of remark.
        this.remark = modifyVarCharString("remark", remark, 254);
    }

    public String getAmrOrCmri() {
        return amrOrCmri;
    }

    public void setAmrOrCmri(final String amrOrCmri) {
        this.amrOrCmri = amrOrCmri;
    }

    public ServicePoint_Id getServicePointId() {
        return servicePointId;
    }

    public void setServicePointId(final ServicePoint_Id servicePointId) {
        this.servicePointId = servicePointId;
    }

    /**
     * Returns null both when no id is set and when the id reports isNull, so callers must check
     * for null. Otherwise the id resolves its own entity, which is cast to ServicePoint.
     */
    public ServicePoint fetchServicePoint() {
        ServicePoint_Id foreignId = this.getServicePointId();
        if (foreignId == null || foreignId.isNull()) {
            return null;
        }
        return (ServicePoint) foreignId.getEntity();
    }

    @Override
    public CmAmrReqDwn newEntity() {
        // The entity is made by the base class; this method only casts the result to the typed
        // entity.
        return (CmAmrReqDwn) abstractNewEntity();
    }

}
