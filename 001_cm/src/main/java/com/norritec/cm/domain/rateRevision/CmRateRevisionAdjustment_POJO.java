package com.norritec.cm.domain.rateRevision;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.HibernatePOJOLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill_POJO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_POJO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_POJO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_POJO;

/**
 * This is generated.  Do not modify this file.
 */
public class CmRateRevisionAdjustment_POJO {

    /**
     * Wrapped key. toString reads it directly, so it must be set first.
     */
    private CmRateRevisionAdjustment_POJO_Id id;
    private String adjustmentType;
    private Money currentAmount;
    private Date revisionStartDate;
    private Date revisionEndDate;
    private Date adjustmentCreationDate;
    /**
     * Held as the generic Hibernate lookup, not AdjustmentCreationFlagLookup as on the entity.
     */
    private HibernatePOJOLookup adjustmentCreationFlag;
    /**
     * The four references hold related POJOs rather than their ids. Setting one stores the object
     * as given and keeps no separate id field.
     */
    private ServiceAgreement_POJO serviceAgreement;
    private BillSegment_POJO billSegment;
    private Bill_POJO bill;
    private Account_POJO account;
    
    /**
    * Returns the ID field.
     * @return CmRateRevisionAdjustment_POJO_Id
    */
    public CmRateRevisionAdjustment_POJO_Id getId() {
        return id;
    }
    
    /**
    * Sets the ID field.
    * @param newId CmRateRevisionAdjustment_POJO_Id
    */
    public void setId(CmRateRevisionAdjustment_POJO_Id newId) {
        // Plain assignment with no check for null or field size.
        this.id = newId;
    }   
    
    /**
    * Returns the 'Adjustment Type' field.
     * @return String
    */
    public String getAdjustmentType() {
        return this.adjustmentType;
    }
    
    /**
    * Sets the 'Adjustment Type' field.
    * @param value String
    */
    public void setAdjustmentType(String value) {
        // Setters do no validation. Column limits are enforced only where this POJO is persisted.
        this.adjustmentType = value;
    }
    
    /**
    * Returns the 'Current Amount' field.
     * @return Money
    */
    public Money getCurrentAmount() {
        return this.currentAmount;
    }
    
    /**
    * Sets the 'Current Amount' field.
    * @param value Money
    */
    public void setCurrentAmount(Money value) {
        this.currentAmount = value;
    }
    
    /**
    * Returns the 'Revision Start Date' field.
     * @return Date
    */
    public Date getRevisionStartDate() {
        return this.revisionStartDate;
    }
    
    /**
    * Sets the 'Revision Start Date' field.
    * @param value Date
    */
    public void setRevisionStartDate(Date value) {
        this.revisionStartDate = value;
    }
    
    /**
    * Returns the 'Revision End Date' field.
     * @return Date
    */
    public Date getRevisionEndDate() {
        return this.revisionEndDate;
    }
    
    /**
    * Sets the 'Revision End Date' field.
    * @param value Date
    */
    public void setRevisionEndDate(Date value) {
        this.revisionEndDate = value;
    }
    
    /**
    * Returns the 'Adjustment Creation Date' field.
     * @return Date
    */
    public Date getAdjustmentCreationDate() {
        return this.adjustmentCreationDate;
    }
    
    /**
    * Sets the 'Adjustment Creation Date' field.
    * @param value Date
    */
    public void setAdjustmentCreationDate(Date value) {
        this.adjustmentCreationDate = value;
    }   
    
    /**
    * Returns the 'Adjustment Creation Flag' field.
     * @return HibernatePOJOLookup
    */
    public HibernatePOJOLookup getAdjustmentCreationFlag() {
        return this.adjustmentCreationFlag;
    }
    
    /**
    * Sets the 'Adjustment Creation Flag' field.
    * @param value HibernatePOJOLookup
    */
    public void setAdjustmentCreationFlag(HibernatePOJOLookup value) {
        this.adjustmentCreationFlag = value;
    }   
    
    /**
    * Returns the 'Service Agreement' field.
     * @return ServiceAgreement_POJO
    */
    public ServiceAgreement_POJO getServiceAgreement() {
        return this.serviceAgreement;
    }   
    
    /**
    * Sets the 'Service Agreement' field.
    * @param theValue ServiceAgreement_POJO
    */
    public void setServiceAgreement(ServiceAgreement_POJO theValue) {
        this.serviceAgreement = theValue;
    }
 
     
    
    /**
    * Returns the 'Bill Segment' field.
     * @return BillSegment_POJO
    */
    public BillSegment_POJO getBillSegment() {
        return this.billSegment;
    }   
    
    /**
    * Sets the 'Bill Segment' field.
    * @param theValue BillSegment_POJO
    */
    public void setBillSegment(BillSegment_POJO theValue) {
        this.billSegment = theValue;
    }
 
     
    
    /**
    * Returns the 'Bill' field.
     * @return Bill_POJO
    */
    public Bill_POJO getBill() {
        return this.bill;
    }   
    
    /**
    * Sets the 'Bill' field.
    * @param theValue Bill_POJO
    */
    public void setBill(Bill_POJO theValue) {
        this.bill = theValue;
    }
 
     
    
    /**
    * Returns the 'Account' field.
     * @return Account_POJO
    */
    public Account_POJO getAccount() {
        return this.account;
    }   
    
    /**
    * Sets the 'Account' field.
    * @param theValue Account_POJO
    */
    public void setAccount(Account_POJO theValue) {
        this.account = theValue;
    }
 
     
    

    /**
     * Creates a string representation of this entity.
     * 
     * @return A string representation of this entity.
     */
    @Override
    public String toString() 
    {
        // Calls id.toString() without a null check. The POJO must have an id before it is printed,
        // or this throws NullPointerException.
        StringBuilder sb = new StringBuilder("Entity: ").append(id.toString());
        return sb.toString();
    }
}
