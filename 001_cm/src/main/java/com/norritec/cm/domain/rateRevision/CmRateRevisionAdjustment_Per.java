/*
 * Holds the stored state of a rate revision adjustment and moves it to and from a
 * CmRateRevisionAdjustment_DTO. Each property getter calls verifyFreshState before reading a
 * field, while setters only assign. Each of the four references (service agreement, bill segment,
 * bill, account) is kept both as an object and as its id, and the setters keep the two in step.
 * getDTO copies the fields and reference ids out, and setAbstractDTOValues copies them back in,
 * checking each foreign key and returning the earlier snapshot for change handling.
 */
package com.norritec.cm.domain.rateRevision;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.api.lookup.AdjustmentCreationFlagLookup;
import com.norritec.shared.common.EntityIsArchivedError;

public class CmRateRevisionAdjustment_Per extends CmRateRevisionAdjustment_Impl
		implements CmRateRevisionAdjustment, FrameworkBusinessEntity<CmRateRevisionAdjustment> {

    private String adjustmentType;
    private Money currentAmount;
    private Date revisionStartDate;
    private Date revisionEndDate;
    private Date adjustmentCreationDate;
    private AdjustmentCreationFlagLookup adjustmentCreationFlag;
    /**
     * The _id_ fields are what getDTO exports and what setAbstractDTOValues fills first; the
     * object fields beside them are what the getters return.
     */
    private ServiceAgreement_Id _id_serviceAgreement;
    private ServiceAgreement serviceAgreement;
    private BillSegment_Id _id_billSegment;
    private BillSegment billSegment;
    private Bill_Id _id_bill;
    private Bill bill;
    private Account_Id _id_account;
    private Account account;
    
    public CmRateRevisionAdjustment_Per() {
    	// Freshness information is recorded as soon as the entity is built, before any getter runs
    	// its freshness check.
    	storePersistentFreshnessInfo(this);
    	
    }
    
    /**
     * Convenience method for obtaining the correctly typed identifier.
     */
    public CmRateRevisionAdjustment_Id getId() {
        return (CmRateRevisionAdjustment_Id) getPrivateId();
    }
    
    /**
     * Convenience setter for the entity's identifier.
     */
    public void setId(CmRateRevisionAdjustment_Id newId) {
    	setPrivateId(newId);
    }
    
    /**
     * Convenience method for obtaining the value of the adjustmentType property.
     */
    public String getAdjustmentType() {
        verifyFreshState();
        return this.adjustmentType;    
    }
         
    /*
     * Convenience setter for the adjustmentType property.
     *
     */
    public void setAdjustmentType(String value) {
        // Setters skip the freshness check the getters make and only change the in-memory field.
        this.adjustmentType = value;    
    }

	public Money getCurrentAmount() {
		verifyFreshState();
		return this.currentAmount;
	}

	public void setCurrentAmount(Money value) {
        this.currentAmount = value;    
	}

	public Date getRevisionStartDate() {
		verifyFreshState();
		return this.revisionStartDate;
	}

	public void setRevisionStartDate(Date value) {
        this.revisionStartDate = value;    
	}

	public Date getRevisionEndDate() {
		verifyFreshState();
		return this.revisionEndDate;
	}

	public void setRevisionEndDate(Date value) {
        this.revisionEndDate = value;    
	}

	public Date getAdjustmentCreationDate() {
		verifyFreshState();
		return this.adjustmentCreationDate;
	}

	public void setAdjustmentCreationDate(Date value) {
        this.adjustmentCreationDate = value;    
	}

	public AdjustmentCreationFlagLookup getAdjustmentCreationFlag() {
		verifyFreshState();
		return this.adjustmentCreationFlag;
	}

	public void setAdjustmentCreationFlag(AdjustmentCreationFlagLookup value) {
        this.adjustmentCreationFlag = value;    
	}

	public ServiceAgreement getServiceAgreement() {
		verifyFreshState();
		return this.serviceAgreement;
	}

	public void setServiceAgreement(ServiceAgreement theValue) {
        serviceAgreement = theValue;
        
    	// Clearing the id together with the object stops getDTO from exporting the key of a
    	// service agreement that was removed; passing a service agreement stores its getId() as
    	// the key.
    	if (theValue == null) {
    		_id_serviceAgreement = null;
    	} else {
    		_id_serviceAgreement = theValue.getId();
    	}
	}

	public BillSegment getBillSegment() {
		verifyFreshState();
		return this.billSegment;
	}

	public void setBillSegment(BillSegment theValue) {
        billSegment = theValue;
        
    	// Same pairing as setServiceAgreement: a null bill segment also clears the key.
    	if (theValue == null) {
    		_id_billSegment = null;
    	} else {
    		_id_billSegment = theValue.getId();
    	}
	}

	public Bill getBill() {
		verifyFreshState();
		return this.bill;
	}

	public void setBill(Bill theValue) {
        bill = theValue;
        
    	// Same pairing: a null bill also clears the key that getDTO exports.
    	if (theValue == null) {
    		_id_bill = null;
    	} else {
    		_id_bill = theValue.getId();
    	}
	}

	public Account getAccount() {
		verifyFreshState();
		return this.account;
	}

	public void setAccount(Account theValue) {
        account = theValue;
        
    	// Same pairing: a null account also clears the key that getDTO exports.
    	if (theValue == null) {
    		_id_account = null;
    	} else {
    		_id_account = theValue.getId();
    	}
	}


	
    /**
      * Sets the values for this object using a CmRateRevisionAdjustment_DTO object.
      */
    public void setDTO(DataTransferObject<CmRateRevisionAdjustment> dto) {
    	setDTOEtc(dto);
    }
    
    /**
     * Returns a Data Transfer Object holding the current values of this business entity.
     */
    @SuppressWarnings("deprecation")
    public CmRateRevisionAdjustment_DTO getDTO() { 
        // Checked once here, so the snapshot below reads the fields directly instead of going
        // through the getters.
        verifyFreshState();

        CmRateRevisionAdjustment_DTO dto = new CmRateRevisionAdjustment_DTO();

        dto.setId(getId());
        dto.setAdjustmentType(adjustmentType);
        dto.setCurrentAmount(currentAmount);
        dto.setRevisionStartDate(revisionStartDate);
        dto.setRevisionEndDate(revisionEndDate);
        dto.setAdjustmentCreationDate(adjustmentCreationDate);
        dto.setAdjustmentCreationFlag(adjustmentCreationFlag);
        // References are exported from the _id_ fields rather than the objects, so a reference
        // whose object was set to null because it is archived still carries its key.
        dto.setServiceAgreementId(_id_serviceAgreement);
        dto.setBillSegmentId(_id_billSegment);
        dto.setBillId(_id_bill);
        dto.setAccountId(_id_account);
        return dto;
    }
                        
    
    /**
     * Returns the entity name.
     */
	public String entityName() {
		// Matches the entity name that CmRateRevisionAdjustment_Id.getEntityName returns.
		return "cmRateRevisionAdjustment";
	}
	

	/**
     * Deletes this object from the database.
     */
    public void delete() {
        executeDelete();
    }

    /**
     * Populates this entity from an added / updated dto.
     *
     * @param newDto The new dto
     * @return The dto holding the values before the change, or null when the entity is being added
     *         or change handling is disabled.
     */
    public DataTransferObject<CmRateRevisionAdjustment> setAbstractDTOValues(DataTransferObject<CmRateRevisionAdjustment> newDto) {

        CmRateRevisionAdjustment_DTO dto = (CmRateRevisionAdjustment_DTO) newDto;

        Id id = getPrivateId();
        // An entity with no id, or with a null-valued id, is treated as new; for example a DTO
        // applied to a freshly built entity counts as an add.
        boolean beingAdded = (id == null || id.isNull());

        verifyFreshState();
        CmRateRevisionAdjustment_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession)getSession();
        // A before-snapshot is taken only for an update while change handling is on; for an add,
        // or when change handling is disabled, null is returned.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = this.getDTO();
        }

        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        // The shared middle step runs before any field is copied and receives
        // CmRateRevisionAdjustment_Id.NULL as this entity's null id.
        privateSetAbstractDTOValuesMiddle(beingAdded, CmRateRevisionAdjustment_Id.NULL, dto, persistenceStrategy);

        Id proposedId = dto.getId();

        // Fields are copied only when the persistence strategy asks for it; otherwise the entity
        // keeps its values apart from what the middle step did.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null-valued id such as CmRateRevisionAdjustment_Id.NULL is stored as plain null,
            // so later calls still count the entity as new.
            id = proposedId != null && ! proposedId.isNull() ? proposedId : null;
            setPrivateId(id);

	            adjustmentType = dto.getAdjustmentType();
	            currentAmount = dto.getCurrentAmount();
	            revisionStartDate = dto.getRevisionStartDate();
	            revisionEndDate = dto.getRevisionEndDate();
	            adjustmentCreationDate = dto.getAdjustmentCreationDate();
	            adjustmentCreationFlag = dto.getAdjustmentCreationFlag();
	            _id_serviceAgreement = dto.getServiceAgreementId();
	            // The key is stored and validated before the object is fetched, so an archived
	            // reference keeps its key even though the object stays unresolved.
	            validateForeignKeyExists((EntityId) _id_serviceAgreement);
                try {
	                serviceAgreement = dto.fetchServiceAgreement();
	            } catch (EntityIsArchivedError e) {
	                serviceAgreement = null;
	            }
	            _id_billSegment = dto.getBillSegmentId();
	            // Same order as the service agreement: store the key, validate it, then fetch the
	            // object, with null if it is archived.
	            validateForeignKeyExists((EntityId) _id_billSegment);
                try {
	                billSegment = dto.fetchBillSegment();
	            } catch (EntityIsArchivedError e) {
	                billSegment = null;
	            }
	            _id_bill = dto.getBillId();
	            // Same order for the bill: key, validation, then fetch, with null on an archived
	            // bill.
	            validateForeignKeyExists((EntityId) _id_bill);
                try {
	                bill = dto.fetchBill();
	            } catch (EntityIsArchivedError e) {
	                bill = null;
	            }
	            _id_account = dto.getAccountId();
	            // Same order for the account: key, validation, then fetch, with null on an
	            // archived account.
	            validateForeignKeyExists((EntityId) _id_account);
                try {
	                account = dto.fetchAccount();
	            } catch (EntityIsArchivedError e) {
	                account = null;
	            }
        }

        // The snapshot was taken before the middle step and the field copy, so it holds the values
        // as they were before this change.
        return oldDTO;
    }
}
