package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.MeterReaderStatLookup;

/**
 * Every accessor here throws UnsupportedOperationException. A concrete subclass must override each
 * one, or the call fails at run time.
 */
public abstract class CmCmriMtrReaderMaster_Gen extends AbstractBusinessEntity<CmCmriMtrReaderMaster> {
    
    /**
     * Returns the current BE instance.
     */
    protected  CmCmriMtrReaderMaster thisEntity() {
        // The cast holds only because concrete subclasses implement CmCmriMtrReaderMaster.
        return (CmCmriMtrReaderMaster) this;
    }
    
    public CmCmriMtrReaderMaster_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * This method will return the value of the comments
     */
    public String getComments() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * This method will return the value of the createdUserId
     */
    public String getCreatedUserId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * This method will return the value of the creationDateTime
     */
    public DateTime getCreationDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * This method will return the value of the effectiveDate
     */
    public Date getEffectiveDate() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * This method will return the value of the meterReaderId
     */
    public String getMeterReaderId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * This method will return the value of the meterReaderName
     */
    public String getMeterReaderName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * This method will return the value of the meterReaderStat
     */
    public MeterReaderStatLookup getMeterReaderStat() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * This method will return the value of the retiredUserId
     */
    public String getRetiredUserId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * This method will return the value of the retireDttm
     */
    public DateTime getRetireDttm() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * This method will return the value of the sdoID
     */
    public String getSdoID() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * This method will set the DTO instance into the BE instance.
     * @param lowestDto The DTO instance.
     */
    public void setDTO(CmCmriMtrReaderMaster_DTO lowestDto) {
        // There are two setDTO overloads, one typed and one generic. Both throw here, so
        // overriding only one leaves the other failing.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * This method returns a DTO instance for this BE instance.
     */
    public CmCmriMtrReaderMaster_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * Sets the values of this business entity from the given DTO.
     */
    public void setDTO(DataTransferObject<CmCmriMtrReaderMaster> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * Deletes this entity.
     */
    public void delete() {
        // Deletion likewise fails unless a subclass overrides it.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
