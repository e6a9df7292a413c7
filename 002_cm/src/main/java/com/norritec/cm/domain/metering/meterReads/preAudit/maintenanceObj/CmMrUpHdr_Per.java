/*
 * Holds the persisted fields of a cmMrUpHdr record and its set of CmMrUpDtl rows. Each field
 * getter checks freshness before returning its value, while setters assign directly. getDTO copies
 * every field into a new CmMrUpHdr_DTO. setAbstractDTOValues runs the add-or-change path: it takes
 * a snapshot of the old values, lets the framework prepare and update the backend, then copies the
 * DTO into the fields when the persistence strategy allows it.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * 
 * This class implements the persistent part of the CmMrUpHdr entity.
 *
 */
public abstract class CmMrUpHdr_Per extends CmMrUpHdr_Impl implements CmMrUpHdr, FrameworkBusinessEntity<CmMrUpHdr>{

	/**
	 * Static, so the strategy resolved for whichever instance asks first is reused by every
	 * instance of this class.
	 */
	private static PersistenceStrategy _persistenceStrategy;

	// instance variables
	private CmMrUpHdr_Id id;
	private BigInteger totRecUp;
	private String billCycle;
	private String groupCd;
	private Date windowStartDate;
	private Date windowEndDate;
	private String outboundMessageId;
	private String upldStatus;

	// Collections
	private Set<CmMrUpDtl> cmMrUpDtls = new HashSet<CmMrUpDtl>();
	private CmMrUpHdrCmMrUpDtls cmMrUpDtlsList;

	// constructor
	public CmMrUpHdr_Per() {
		// Stores freshness info at construction, before any field is set or read.
		storePersistentFreshnessInfo(this);
	}

	public PersistenceStrategy getPersistenceStrategy() {
		if (_persistenceStrategy == null) {
			_persistenceStrategy = determinePersistenceStrategy(this);
		}
		return _persistenceStrategy;
	}

	/**
	 * Unlike the field getters, this reads the id without calling verifyFreshState.
	 */
	@Override
	public CmMrUpHdr_Id getId() {
		return id;
	}

	public void setId(CmMrUpHdr_Id newId) {
		this.id = newId;
	}

	//--------------------------
	// Accessors
	//--------------------------

	@Override
	public BigInteger getTotRecUp() {
		verifyFreshState();
		return totRecUp;
	}

	/**
	 * Setters do no freshness check and take the value as given, null included.
	 */
	public void setTotRecUp(BigInteger value) {
		this.totRecUp = value;
	}
	
	@Override
	public String getBillCycle() {
		verifyFreshState();
		return billCycle;
	}

	public void setBillCycle(String value) {
		this.billCycle = value;
	}
	
	@Override
	public String getGroupCd() {
		verifyFreshState();
		return groupCd;
	}

	public void setGroupCd(String value) {
		this.groupCd = value;
	}
	
	@Override
	public Date getWindowStartDate() {
		verifyFreshState();
		return windowStartDate;
	}

	public void setWindowStartDate(Date value) {
		this.windowStartDate = value;
	}
	
	@Override
	public Date getWindowEndDate() {
		verifyFreshState();
		return windowEndDate;
	}

	public void setWindowEndDate(Date value) {
		this.windowEndDate = value;
	}
	
	@Override
	public String getOutboundMessageId() {
		verifyFreshState();
		return outboundMessageId;
	}

	public void setOutboundMessageId(String value) {
		this.outboundMessageId = value;
	}
	
	@Override
	public String getUpldStatus() {
		verifyFreshState();
		return upldStatus;
	}

	public void setUpldStatus(String value) {
		this.upldStatus = value;
	}
	
	//-----------------------------
	// Data Transfer Object methods
	//-----------------------------
	@Override
	public void setDTO(DataTransferObject<CmMrUpHdr> dto) {
		setDTOEtc(dto);
	}

	@Override
	public CmMrUpHdr_DTO getDTO() {
		verifyFreshState();

		// A new DTO is built on every call from the current field values; the id is copied along
		// with the data fields.
		CmMrUpHdr_DTO dto = new CmMrUpHdr_DTO();

		dto.setId(id);
		dto.setTotRecUp(totRecUp);
		dto.setBillCycle(billCycle);
		dto.setGroupCd(groupCd);
		dto.setWindowStartDate(windowStartDate);
		dto.setWindowEndDate(windowEndDate);
		dto.setOutboundMessageId(outboundMessageId);
		dto.setUpldStatus(upldStatus);
		
		return dto;		
	}

	public String entityName() {
		return "cmMrUpHdr";
	}

	//------------------------------
	// CmMrUpHdrCmMrUpDtls methods
	//------------------------------
	@Override
	public CmMrUpHdrCmMrUpDtls getCmMrUpDtls() {
		verifyFreshState();
		// The wrapper over the raw set is created on first access, and later calls return the same
		// wrapper.
		if (cmMrUpDtlsList == null) {
			cmMrUpDtlsList = new CmMrUpHdrCmMrUpDtls_Gen(this, cmMrUpDtls);
		}
		return cmMrUpDtlsList;		
	}

	public Set<CmMrUpDtl> getRawCmMrUpDtls() {
		return cmMrUpDtls;
	}

	public void setRawCmMrUpDtls(Set<CmMrUpDtl> newSet) {
		this.cmMrUpDtls = newSet;

		// Points an already created wrapper at the new set; otherwise it would keep showing the
		// old set.
		if (cmMrUpDtlsList != null) {
			((EntityList) cmMrUpDtlsList).updateRawList(cmMrUpDtls);
		}
	}

	/**
	 * This is the regular CmMrUpHdr delete() operation.
	 * It is public.
	 */
	@Override
	public void delete() {
		executeDelete();
	}

	public DataTransferObject<CmMrUpHdr> setAbstractDTOValues(DataTransferObject<CmMrUpHdr> newDto) {
		CmMrUpHdr_DTO dto = (CmMrUpHdr_DTO) newDto;

		// This is decided before any update. A null id, or an id whose isNull is true, means the
		// call is adding a record.
		boolean beingAdded = ((id == null) || id.isNull());

		verifyFreshState();

		CmMrUpHdr_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// Old values are captured only for an existing record with change handling on; in every
		// other case the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		// Preparation runs before the backend update, and both run before any field is
		// overwritten.
		performPrepareAddOrChange(beingAdded, this, newDto);

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

		persistenceStrategy.updatePersistentBackendForChange(dto);

		// Freshness is checked again after the backend update, before the id is validated or
		// fields are written.
		verifyFreshState();

		CmMrUpHdr_Id proposedId = dto.getId();

		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A missing proposed id is passed as CmMrUpHdr_Id.NULL rather than as null.
			validateIdOnAdd(entityName(), (proposedId == null) ? CmMrUpHdr_Id.NULL : proposedId);
		}

		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// Null and null-valued proposed ids both become a null field, which the beingAdded
			// test above treats as a new record.
			this.id = ((proposedId == null) || proposedId.isNull()) ? null : proposedId;

			this.totRecUp = dto.getTotRecUp();
			this.billCycle = dto.getBillCycle();
			this.groupCd = dto.getGroupCd();
			this.windowStartDate = dto.getWindowStartDate();
			this.windowEndDate = dto.getWindowEndDate();
			this.outboundMessageId = dto.getOutboundMessageId();
			this.upldStatus = dto.getUpldStatus();
			
		}

		// Null on an add; otherwise the values as they were before this change.
		return oldDTO;
	}
}
