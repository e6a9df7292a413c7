package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.MeterReaderStatLookup;

/**
 * Carries the values of one reader master between the page and the entity. newEntity builds an
 * entity from it.
 */
public class CmCmriMtrReaderMaster_DTO extends AbstractDataTransferObject<CmCmriMtrReaderMaster> {
    
    public String entityName() {
        return "cmCmriMtrReaderMaster";
    }
    
    public CmCmriMtrReaderMaster_Id getId() {
        // The id is held by the base class. The cast assumes it was set with this entity's id
        // type.
        return (CmCmriMtrReaderMaster_Id) getAbstractId();
    }
    
    /**
     * This method will retun a DTO Variable value object for  the comments
     */
    public String getComments() {
        return comments;
    }
    
    /**
     * This method will set a Variable value into a DTO object for  the comments
     * @param value - the Variable value to set into the comments
     */
    public void setComments(String value) {
        // Only comments and meterReaderName pass through modifyVarCharString, with limits 254 and
        // 50 matching the column lengths in the property metadata. The other string setters store
        // the value as given.
        comments = modifyVarCharString("comments", value, 254);
    }
    
    /**
     * This method will retun a DTO Variable value object for  the createdUserId
     */
    public String getCreatedUserId() {
        return createdUserId;
    }
    
    /**
     * This method will set a Variable value into a DTO object for  the createdUserId
     * @param value - the Variable value to set into the createdUserId
     */
    public void setCreatedUserId(String value) {
        createdUserId = value;
    }
    
    /**
     * This method will retun a DTO Datetime value object for  the creationDateTime
     */
    public DateTime getCreationDateTime() {
        return creationDateTime;
    }
    
    /**
     * This method will set a Datetime value into a DTO object for  the creationDateTime
     * @param value - the Datetime value to set into the creationDateTime
     */
    public void setCreationDateTime(DateTime value) {
        creationDateTime = value;
    }
    
    /**
     * This method will retun a DTO Date value object for  the effectiveDate
     */
    public Date getEffectiveDate() {
        return effectiveDate;
    }
    
    /**
     * This method will set a Date value into a DTO object for  the effectiveDate
     * @param value - the Date value to set into the effectiveDate
     */
    public void setEffectiveDate(Date value) {
        effectiveDate = value;
    }
    
    /**
     * This method will retun a DTO Variable value object for  the meterReaderId
     */
    public String getMeterReaderId() {
        return meterReaderId;
    }
    
    /**
     * This method will set a Variable value into a DTO object for  the meterReaderId
     * @param value - the Variable value to set into the meterReaderId
     */
    public void setMeterReaderId(String value) {
        meterReaderId = value;
    }
    
    /**
     * This method will retun a DTO Variable value object for  the meterReaderName
     */
    public String getMeterReaderName() {
        return meterReaderName;
    }
    
    /**
     * This method will set a Variable value into a DTO object for  the meterReaderName
     * @param value - the Variable value to set into the meterReaderName
     */
    public void setMeterReaderName(String value) {
        meterReaderName = modifyVarCharString("meterReaderName", value, 50);
    }
    
    /**
     * This method will retun a DTO Lookup value object for  the meterReaderStat
     */
    public MeterReaderStatLookup getMeterReaderStat() {
        return meterReaderStat;
    }
    
    /**
     * This method will set a Lookup value into a DTO object for  the meterReaderStat
     * @param value - the Lookup value to set into the meterReaderStat
     */
    public void setMeterReaderStat(MeterReaderStatLookup value) {
        meterReaderStat = value;
    }
    
    /**
     * This method will retun a DTO Variable value object for  the retiredUserId
     */
    public String getRetiredUserId() {
        return retiredUserId;
    }
    
    /**
     * This method will set a Variable value into a DTO object for  the retiredUserId
     * @param value - the Variable value to set into the retiredUserId
     */
    public void setRetiredUserId(String value) {
        retiredUserId = value;
    }
    
    /**
     * This method will retun a DTO Datetime value object for  the retireDttm
     */
    public DateTime getRetireDttm() {
        return retireDttm;
    }
    
    /**
     * This method will set a Datetime value into a DTO object for  the retireDttm
     * @param value - the Datetime value to set into the retireDttm
     */
    public void setRetireDttm(DateTime value) {
        retireDttm = value;
    }
    
    /**
     * This method will retun a DTO Variable value object for  the sdoID
     */
    public String getSdoID() {
        return sdoID;
    }
    
    /**
     * This method will set a Variable value into a DTO object for  the sdoID
     * @param value - the Variable value to set into the sdoID
     */
    public void setSdoID(String value) {
        sdoID = value;
    }
    
    /**
     * This method will return a new instance of the CmCmriMtrReaderMaster BE.
     */
    public CmCmriMtrReaderMaster newEntity() {
        // Creation is delegated to the base class. The cast relies on it producing this entity's
        // type.
        return (CmCmriMtrReaderMaster) abstractNewEntity();
    }
    
    /**
     * String fields start empty and date fields start null. The status starts as the lookup
     * instance for an empty code rather than null.
     */
    private String comments = "";
    private String createdUserId = "";
    private DateTime creationDateTime = null;
    private Date effectiveDate = null;
    private String meterReaderId = "";
    private String meterReaderName = "";
    private MeterReaderStatLookup meterReaderStat = (MeterReaderStatLookup) LookupHelper.getLookupInstance(MeterReaderStatLookup.class, "");
    private String retiredUserId = "";
    private DateTime retireDttm = null;
    private String sdoID = "";
}
