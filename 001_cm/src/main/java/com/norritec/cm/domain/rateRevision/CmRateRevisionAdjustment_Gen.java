package com.norritec.cm.domain.rateRevision;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.api.lookup.AdjustmentCreationFlagLookup;

/**
 * This is generated.  Do not modify this file.
 * 
 * If you want to implement your own implementation of business logic
 * for this entity, then you should modify the impl class and leave 
 * this class alone.
 */
public abstract class CmRateRevisionAdjustment_Gen extends AbstractBusinessEntity<CmRateRevisionAdjustment> {

    /**
     * 
     * simply returns this object.  But will be cast to the same
     * type as the parent class.
     */
    protected CmRateRevisionAdjustment thisEntity() {
        // Narrows this to the concrete entity type; it holds only because
        // CmRateRevisionAdjustment_Per both extends this class and implements
        // CmRateRevisionAdjustment.
        return (CmRateRevisionAdjustment) this;
    }

    /**
     * Convenience method for obtaining the correctly typed identifier.
     */
    public CmRateRevisionAdjustment_Id getId() {
        // Every accessor in this class throws until a subclass overrides it.
        // CmRateRevisionAdjustment_Per overrides them, so calling them on any other instance fails
        // at run time.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Convenience method for obtaining the value of the adjustmentType property.
     */
    public String getAdjustmentType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Convenience method for obtaining the value of the currentAmount property.
     */
    public Money getCurrentAmount() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Convenience method for obtaining the value of the revisionStartDate property.
     */
    public Date getRevisionStartDate() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Convenience method for obtaining the value of the revisionEndDate property.
     */
    public Date getRevisionEndDate() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Convenience method for obtaining the value of the adjustmentCreationDate property.
     */
    public Date getAdjustmentCreationDate() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Convenience method for obtaining the value of the adjustmentCreationFlag property.
     */
    public AdjustmentCreationFlagLookup getAdjustmentCreationFlag() {
        // Returns the typed lookup, while the POJO stores the same value as a HibernatePOJOLookup.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Convenience method for obtaining the value of the serviceAgreement property.
     */
    public ServiceAgreement getServiceAgreement() {
        // The four reference getters return loaded entities; the DTO carries only their ids.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Convenience method for obtaining the value of the billSegment property.
     */
    public BillSegment getBillSegment() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Convenience method for obtaining the value of the bill property.
     */
    public Bill getBill() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Convenience method for obtaining the value of the account property.
     */
    public Account getAccount() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
      * Sets the values for this object using the given DTO.
      */
    public void setDTO(CmRateRevisionAdjustment_DTO lowestDto) {
        // Takes the concrete DTO type. The overload below takes the generic DataTransferObject, so
        // a caller's static type decides which one runs.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the Data Transfer Object for this business entity.
     */
    @Override
    public CmRateRevisionAdjustment_DTO getDTO() {
        // Overridden in CmRateRevisionAdjustment_Per to build the DTO after a freshness check.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Sets the values for this object using a CmRateRevisionAdjustment_DTO object.
     */
    public void setDTO(DataTransferObject<CmRateRevisionAdjustment> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Deletes this object from the database.
     */
    public void delete() {
        // In CmRateRevisionAdjustment_Per this delegates to the framework delete.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


}
