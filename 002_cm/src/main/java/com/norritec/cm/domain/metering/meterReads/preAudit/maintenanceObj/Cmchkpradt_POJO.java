/*
 * Plain mutable bean with one field per persisted value of Cmchkpradt, using storage-side types.
 * These are a HibernatePOJOLookup for the binder status, a BillCycle_POJO object for the bill
 * cycle, a ServicePoint_POJO_Id for the service point and a raw Set for the child rows. Getters
 * and setters store and return values unchanged, with no conversion, unlike
 * Cmchkpradt_DTO.setPrintFlg.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_POJO_Id;

import java.util.HashSet;
import java.util.Set;

public class Cmchkpradt_POJO {
    private Cmchkpradt_POJO_Id id;
    private HibernatePOJOLookup binderStatus;
    private Date binderInitDttm;
    private Date lastMaxDateBinder;
    private Date issueDate;
    private DateTime creationDateTime;
    private Date windowStartDate;
    private Date windowEndDate;
    private String binderinitby;
    private String printFlg;
    private DateTime sfbDateTime;
    private DateTime billCompDateTime;

    /**
     * Holds the bill cycle object itself, whereas the service point is kept only as its id.
     */
    private BillCycle_POJO billCycle;
    private ServicePoint_POJO_Id servicePointId;
    
    /**
     * Starts as an empty HashSet, so getCmChkPradtRds returns a set before any setter call.
     * setCmChkPradtRds replaces this reference instead of copying elements, and passing null makes
     * the getter return null.
     */
    private Set cmChkPradtRds = new HashSet();

    public Cmchkpradt_POJO_Id getId() {
        return this.id;
    }

    public void setId(Cmchkpradt_POJO_Id newId) {
        this.id = newId;
    }
    
    public HibernatePOJOLookup getBinderStatus() {
        return this.binderStatus;
    }

    public void setBinderStatus(HibernatePOJOLookup value) {
        this.binderStatus = value;
    }

    public Date getBinderInitDttm() {
        return this.binderInitDttm;
    }

    public void setBinderInitDttm(Date value) {
        this.binderInitDttm = value;
    }

    public Date getLastMaxDateBinder() {
        return this.lastMaxDateBinder;
    }

    public void setLastMaxDateBinder(Date value) {
        this.lastMaxDateBinder = value;
    }

    public Date getIssueDate() {
        return this.issueDate;
    }

    public void setIssueDate(Date value) {
        this.issueDate = value;
    }

    public DateTime getCreationDateTime() {
        return this.creationDateTime;
    }

    public void setCreationDateTime(DateTime value) {
        this.creationDateTime = value;
    }

    public Date getWindowStartDate() {
        return this.windowStartDate;
    }

    public void setWindowStartDate(Date value) {
        this.windowStartDate = value;
    }

    public Date getWindowEndDate() {
        return this.windowEndDate;
    }

    public void setWindowEndDate(Date value) {
        this.windowEndDate = value;
    }

    public String getBinderinitby() {
        return this.binderinitby;
    }

    public void setBinderinitby(String value) {
        this.binderinitby = value;
    }

    public String getPrintFlg() {
        return this.printFlg;
    }

    public void setPrintFlg(String value) {
        this.printFlg = value;
    }

    public DateTime getSfbDateTime() {
        return this.sfbDateTime;
    }

    public void setSfbDateTime(DateTime value) {
        this.sfbDateTime = value;
    }

    public DateTime getBillCompDateTime() {
        return this.billCompDateTime;
    }

    public void setBillCompDateTime(DateTime value) {
        this.billCompDateTime = value;
    }

    public BillCycle_POJO getBillCycle() {
        return this.billCycle;
    }

    public void setBillCycle(BillCycle_POJO theValue) {
        this.billCycle = theValue;
    }
    
    public ServicePoint_POJO_Id getServicePointId() {
        return this.servicePointId;
    }

    public void setServicePointId(ServicePoint_POJO_Id newId) {
        this.servicePointId = newId;
    }
    
    /**
     * Returns the live set, so adding to or removing from it changes this bean's children
     * directly.
     */
    public Set getCmChkPradtRds() {
        return cmChkPradtRds;
    }

    public void setCmChkPradtRds(Set newSet) {
        cmChkPradtRds = newSet;
    }

    /**
     * Requires id to be set, because with a null id, id.toString() throws NullPointerException. An
     * id whose toString gives X yields "Entity: X".
     */
    public String toString() {
        return "Entity: " + id.toString();
    }
}
