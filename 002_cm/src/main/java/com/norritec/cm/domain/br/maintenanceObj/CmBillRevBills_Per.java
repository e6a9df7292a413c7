/*
 * Holds the entity's key and column values in memory and copies them to and from
 * CmBillRevBills_DTO. Getters call verifyFreshState before reading; setters do not.
 * setAbstractDTOValues drives an add or a change: it captures the old state when needed, lets the
 * framework prepare the change, and updates the backend through the persistence strategy. It then
 * copies the DTO's values into the fields when the strategy asks for that.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

public abstract class CmBillRevBills_Per extends CmBillRevBills_Impl implements
	CmBillRevBills, FrameworkBusinessEntity<CmBillRevBills> {
    /**
     * Static, so the strategy found for the first instance is cached and reused by every instance.
     */
    private static PersistenceStrategy _persistenceStrategy;

    private String billRevBillsEx1;

    private Date startDate;

    private String billType;

    private CmBillRevBills_Id id;

    private Date endDate;

    public CmBillRevBills_Per() {
	storePersistentFreshnessInfo(this);
    }

    public PersistenceStrategy getPersistenceStrategy() {
	if (_persistenceStrategy == null) {
	    _persistenceStrategy = determinePersistenceStrategy(this);
	}
	return _persistenceStrategy;
    }

    public CmBillRevBills_Id getId() {
	return this.id;
    }

    public void setId(CmBillRevBills_Id newId) {
	this.id = newId;
    }

    public String getBillRevBillsEx1() {
	verifyFreshState();
	return this.billRevBillsEx1;
    }

    public void setBillRevBillsEx1(String value) {
	this.billRevBillsEx1 = value;
    }

    public Date getStartDate() {
	verifyFreshState();
	return this.startDate;
    }

    public void setStartDate(Date value) {
	this.startDate = value;
    }

    public String getBillType() {
	verifyFreshState();
	return this.billType;
    }

    public void setBillType(String value) {
	this.billType = value;
    }

    public Date getEndDate() {
	verifyFreshState();
	return this.endDate;
    }

    public void setEndDate(Date value) {
	this.endDate = value;
    }

    public void setDTO(DataTransferObject<CmBillRevBills> dto) {
	setDTOEtc(dto);
    }

    public CmBillRevBills_DTO getDTO() {
	verifyFreshState();
	CmBillRevBills_DTO dto = new CmBillRevBills_DTO();
	dto.setId(this.id);
	dto.setBillType(this.billType);
	dto.setStartDate(this.startDate);
	dto.setBillRevBillsEx1(this.billRevBillsEx1);
	dto.setEndDate(this.endDate);
	dto.setVersion(getVersion());

	return dto;
    }

    public String entityName() {
	return "cmBillRevBills";
    }

    public DataTransferObject<CmBillRevBills> setAbstractDTOValues(
	    DataTransferObject<CmBillRevBills> newDto) {
	CmBillRevBills_DTO dto = (CmBillRevBills_DTO) newDto;
	// An entity with no id, or with a NULL id, is treated as being added.
	boolean beingAdded = (this.id == null) || (this.id.isNull());
	verifyFreshState();

	CmBillRevBills_DTO old = null;

	FrameworkSession frameworkSession = 
		(FrameworkSession) getSession();
	// the old values are only needed when change handlers will run
	if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled()))
	    old = getDTO();
	performPrepareAddOrChange(beingAdded, this, newDto);

	PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

	persistenceStrategy.updatePersistentBackendForChange(dto);

	verifyFreshState();

	CmBillRevBills_Id proposedId = (CmBillRevBills_Id) dto.getId();

	// The key is validated only on add; the NULL key is used when the DTO has none.
	if ((beingAdded) && 
		(persistenceStrategy.shouldSetInternalValuesFromSetDto()))
	    validateIdOnAdd(entityName(), 
		    proposedId == null ? CmBillRevBills_Id.NULL : 
			    proposedId);

	if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
	    // A NULL key is stored as null, so the entity still counts as being added on a later call.
	    this.id = ((proposedId == null) || (proposedId.isNull()) ? null : 
		    proposedId);

	    this.billType = dto.getBillType();

	    this.startDate = dto.getStartDate();

	    this.billRevBillsEx1 = dto.getBillRevBillsEx1();

	    this.endDate = dto.getEndDate();

	    touchVersion(dto.getVersion());
	}

	// Null when adding or when change handling is disabled; otherwise the values as they were
	// before this change.
	return old;
    }

    public CmBillRev fetchIdBillRevision_() {
	// Both fetch methods need a key; with a null id they throw NullPointerException.
	return getId().getBillRevision_();
    }

    public String fetchIdBillId() {
	return getId().getBillId();
    }

    public final List<SimpleEntityList<CmBillRevBills>> getOwningLists() {
	List<SimpleEntityList<CmBillRevBills>> owners = 
		new ArrayList();
	CmBillRev myCmBillRev = getId().getBillRevision_();
	// When the parent cannot be resolved, the entity reports no owning list.
	if (myCmBillRev != null) {
	    owners.add(myCmBillRev.getBils());
	}

	return owners;
    }
}
