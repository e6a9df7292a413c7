/*
 * Holds the stored values of one cmInitialBindersProcess record and moves them to and from a
 * CmInitialBindersProcess_DTO. Getters check freshness before reading, while setters only assign.
 * setAbstractDTOValues is the write path. It takes a snapshot of the old values when changing an
 * existing record, then lets the framework prepare the add or change and update the backend. Last,
 * it copies the DTO into the fields when the persistence strategy allows. Every instance shares
 * one persistence strategy, which is resolved on first use.
 */
package com.norritec.cm.domain.cmInitialBindersProcess.mo;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

/**
 * Persistent base class for the cmInitialBindersProcess entity.
 */
public abstract class CmInitialBindersProcess_Per
	extends com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess_Impl
	implements CmInitialBindersProcess, FrameworkBusinessEntity<CmInitialBindersProcess> {
	
	/**
	 * Static, so every instance shares it; it stays null until the first getPersistenceStrategy
	 * call fills it.
	 */
	private static PersistenceStrategy _persistenceStrategy;
	
	/**
	 * A null id, or one whose isNull is true, marks a record that setAbstractDTOValues treats as
	 * being added.
	 */
	private CmInitialBindersProcess_Id id;
	private String binderID;	
	private String prechkId;	
	private String outboundMessageId;	
	private String aliasStatusDescr;	
	private DateTime creationDateTime;	
	private String binberInitiator;	
	private String optVal1;	
	private String optVal2;	
	private String optVal3;	
	private String batchJobId;	
	private String batchControl;	
	private BigInteger batchNumber;

	
	/**
	 * Record the persistent freshness information for this object.
	 */
	public CmInitialBindersProcess_Per() {
		storePersistentFreshnessInfo(this);
	}

	/**
	 * Return the persistence strategy used by this class, determining it on first use.
	 */
	public PersistenceStrategy getPersistenceStrategy() {
		if (_persistenceStrategy == null) {
			// Resolved from whichever instance asks first, then reused by every later instance
			// without asking again.
			_persistenceStrategy = determinePersistenceStrategy(this);
		}
		return _persistenceStrategy;
	}
	/**
	 * Return the identifier of this object.
	 */
	public CmInitialBindersProcess_Id getId() {
		return id;
	}

	/**
	 * Set the identifier for this object.
	 */
	public void setId(CmInitialBindersProcess_Id newId) {
		id = newId;
	}

	public String getBinderID() {
		// Each getter calls verifyFreshState before returning its field, while the matching setter
		// assigns without that check.
		verifyFreshState();
		return binderID;
	}

	public void setBinderID(String value) {
		binderID = value;
	}
	public String getPrechkId() {
		verifyFreshState();
		return prechkId;
	}

	public void setPrechkId(String value) {
		prechkId = value;
	}
	public String getOutboundMessageId() {
		verifyFreshState();
		return outboundMessageId;
	}

	public void setOutboundMessageId(String value) {
		outboundMessageId = value;
	}
	public String getAliasStatusDescr() {
		verifyFreshState();
		return aliasStatusDescr;
	}

	public void setAliasStatusDescr(String value) {
		aliasStatusDescr = value;
	}
	public DateTime getCreationDateTime() {
		verifyFreshState();
		return creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		creationDateTime = value;
	}
	public String getBinberInitiator() {
		verifyFreshState();
		return binberInitiator;
	}

	public void setBinberInitiator(String value) {
		binberInitiator = value;
	}
	public String getOptVal1() {
		verifyFreshState();
		return optVal1;
	}

	public void setOptVal1(String value) {
		optVal1 = value;
	}
	public String getOptVal2() {
		verifyFreshState();
		return optVal2;
	}

	public void setOptVal2(String value) {
		optVal2 = value;
	}
	public String getOptVal3() {
		verifyFreshState();
		return optVal3;
	}

	public void setOptVal3(String value) {
		optVal3 = value;
	}
	public String getBatchJobId() {
		verifyFreshState();
		return batchJobId;
	}

	public void setBatchJobId(String value) {
		batchJobId = value;
	}
	public String getBatchControl() {
		verifyFreshState();
		return batchControl;
	}

	public void setBatchControl(String value) {
		batchControl = value;
	}
	public BigInteger getBatchNumber() {
		verifyFreshState();
		return batchNumber;
	}

	public void setBatchNumber(BigInteger value) {
		batchNumber = value;
	}
	public void setDTO(DataTransferObject<CmInitialBindersProcess> dto) {
		setDTOEtc(dto); 
	}

	public CmInitialBindersProcess_DTO getDTO() {
		// Builds a new DTO on each call, holding the current field values including the id.
		verifyFreshState();
		CmInitialBindersProcess_DTO dto = new CmInitialBindersProcess_DTO();
		dto.setId(this.id);
		dto.setBinderID(this.binderID);
		dto.setPrechkId(this.prechkId);
		dto.setOutboundMessageId(this.outboundMessageId);
		dto.setAliasStatusDescr(this.aliasStatusDescr);
		dto.setCreationDateTime(this.creationDateTime);
		dto.setBinberInitiator(this.binberInitiator);
		dto.setOptVal1(this.optVal1);
		dto.setOptVal2(this.optVal2);
		dto.setOptVal3(this.optVal3);
		dto.setBatchJobId(this.batchJobId);
		dto.setBatchControl(this.batchControl);
		dto.setBatchNumber(this.batchNumber);
		return dto;
	}

	/**
	 * Return the name of this entity.
	 */
	public String entityName() {
		// This name is also passed to validateIdOnAdd when a new record's id is checked.
		return "cmInitialBindersProcess";
	}

	/**
	 * Execute this object's "delete" method. 
	 */
	public void delete() {
		executeDelete();
	}

	public DataTransferObject<CmInitialBindersProcess> setAbstractDTOValues(
		DataTransferObject<CmInitialBindersProcess> newDto) {
		CmInitialBindersProcess_DTO dto = (CmInitialBindersProcess_DTO) newDto;
		boolean beingAdded;
		// Computed before any step below, so it reflects the id as it stood on entry.
		beingAdded = ((id == null) || id.isNull());
		verifyFreshState();
		CmInitialBindersProcess_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The snapshot is taken only for an existing record with change handling enabled;
		// otherwise oldDTO stays null, as it does for every add.
		if (!beingAdded && frameworkSession.isChangeHandlingDisabled() == false) {
			oldDTO = getDTO();
		}
		// The prepare step runs before the backend update, so it sees the fields as they were
		// before the DTO values are copied in.
		performPrepareAddOrChange(beingAdded, this, newDto);
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		persistenceStrategy.updatePersistentBackendForChange(dto);
		// Freshness is checked again after the backend update, before any field is overwritten.
		verifyFreshState();
		CmInitialBindersProcess_Id proposedId = dto.getId();
		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null proposed id is replaced by CmInitialBindersProcess_Id.NULL, so
			// validateIdOnAdd never receives null.
			validateIdOnAdd(entityName(), (proposedId == null) ? CmInitialBindersProcess_Id.NULL : proposedId);
		}

		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed id that is null or whose isNull is true leaves id null, so the next call
			// still counts this record as being added.
			id = ((proposedId != null) && !proposedId.isNull()) ? proposedId : null;
			this.binderID = dto.getBinderID();
			this.prechkId = dto.getPrechkId();
			this.outboundMessageId = dto.getOutboundMessageId();
			this.aliasStatusDescr = dto.getAliasStatusDescr();
			this.creationDateTime = dto.getCreationDateTime();
			this.binberInitiator = dto.getBinberInitiator();
			this.optVal1 = dto.getOptVal1();
			this.optVal2 = dto.getOptVal2();
			this.optVal3 = dto.getOptVal3();
			this.batchJobId = dto.getBatchJobId();
			this.batchControl = dto.getBatchControl();
			this.batchNumber = dto.getBatchNumber();
		}
		// Returns null for an add or when change handling is disabled; otherwise it returns the
		// values held before this change.
		return oldDTO;
	}

}
