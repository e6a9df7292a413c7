/*
 * Holds the entity's state and replaces the throwing accessors inherited from CmCmriupLog_Gen.
 * Every getter, and getDTO, calls verifyFreshState before reading a field, while setters assign
 * directly. getDTO copies all fields into a new CmCmriupLog_DTO; setAbstractDTOValues goes the
 * other way, deciding add versus change from the current id, snapshotting the old values, running
 * the framework's prepare step and backend update, then copying the DTO into the fields when the
 * persistence strategy asks for it. The persistence strategy is one static value shared by every
 * instance.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

public abstract class CmCmriupLog_Per extends CmCmriupLog_Impl implements
		CmCmriupLog, FrameworkBusinessEntity<CmCmriupLog> {

	private CmCmriupLog_Id id;

	private String division;

	private String cmriMacId;

	private DateTime creationDateTime;

	private String errorFlag;

	private String errorInfo;

	private String fileName;
	
	private String Sdo;

	private BigInteger totCount;

	/**
	 * Static, so the strategy found for the first instance that asks is reused by every later
	 * instance.
	 */
	private static PersistenceStrategy _persistenceStrategy;

	/**
	 * Freshness information is recorded at construction, before any getter calls verifyFreshState.
	 */
	public CmCmriupLog_Per() {
		super();
		storePersistentFreshnessInfo(this);
	}

	public PersistenceStrategy getPersistenceStrategy() {
		if (_persistenceStrategy == null) {
			_persistenceStrategy = determinePersistenceStrategy(this);
		}

		return _persistenceStrategy;
	}

	public CmCmriupLog_Id getId() {
		return this.id;
	}

	/**
	 * Assigns without a freshness check, as do the other setters.
	 */
	public void setId(CmCmriupLog_Id newId) {
		this.id = newId;
	}

	public String getDivision() {
		verifyFreshState();
		return this.division;
	}

	public void setDivision(String value) {
		this.division = value;
	}

	public String getCmriMacId() {
		verifyFreshState();
		return this.cmriMacId;
	}

	public void setCmriMacId(String value) {
		this.cmriMacId = value;
	}

	public DateTime getCreationDateTime() {
		verifyFreshState();
		return this.creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	public String getErrorFlag() {
		verifyFreshState();
		return this.errorFlag;
	}

	public void setErrorFlag(String value) {
		this.errorFlag = value;
	}

	public String getErrorInfo() {
		verifyFreshState();
		return this.errorInfo;
	}

	public void setErrorInfo(String value) {
		this.errorInfo = value;
	}

	public String getFileName() {
		verifyFreshState();
		return this.fileName;
	}

	public void setFileName(String value) {
		this.fileName = value;
	}
	
	public String getSdo() {
		verifyFreshState();
		return this.Sdo;
	}

	public void setSdo(String value) {
		this.Sdo = value;
	}

	public BigInteger getTotCount() {
		verifyFreshState();
		return this.totCount;
	}

	public void setTotCount(BigInteger value) {
		this.totCount = value;
	}

	/**
	 * Delegates to setDTOEtc in the framework base class.
	 */
	public void setDTO(DataTransferObject<CmCmriupLog> dto) {
		setDTOEtc(dto);
	}

	/**
	 * The DTO setters hand most string values to modifyVarCharString with their column lengths, so
	 * the DTO passes through those calls rather than receiving raw field assignments.
	 */
	public CmCmriupLog_DTO getDTO() {
		verifyFreshState();
		CmCmriupLog_DTO dto = new CmCmriupLog_DTO();
		dto.setId(this.id);
		dto.setDivision(this.division);
		dto.setCmriMacId(this.cmriMacId);
		dto.setCreationDateTime(this.creationDateTime);
		dto.setErrorFlag(this.errorFlag);
		dto.setErrorInfo(this.errorInfo);
		dto.setFileName(this.fileName);
		dto.setSdo(this.Sdo);
		dto.setTotCount(this.totCount);
		return dto;
	}

	public String entityName() {
		return "cmCmriupLog";
	}

	public void delete() {
		this.executeDelete();
	}

	public DataTransferObject<CmCmriupLog> setAbstractDTOValues(
			DataTransferObject<CmCmriupLog> newDto) {
		CmCmriupLog_DTO dto = (CmCmriupLog_DTO) newDto;
		// An id that is null or reports isNull, such as CmCmriupLog_Id.NULL, marks the call as an
		// add.
		boolean beingAdded = (this.id == null) || (this.id.isNull());
		verifyFreshState();
		CmCmriupLog_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old snapshot must be taken here, before the fields are overwritten below; it stays
		// null for adds or when change handling is disabled.
		if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
			oldDTO = getDTO();
		}

		// Prepare runs before the backend update, and freshness is checked again afterwards.
		performPrepareAddOrChange(beingAdded, this, newDto);
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		persistenceStrategy.updatePersistentBackendForChange(dto);
		verifyFreshState();

		CmCmriupLog_Id proposedId = dto.getId();
		// Validation happens only on add and when the strategy sets internal values; a null
		// proposed id becomes CmCmriupLog_Id.NULL so validateIdOnAdd never receives null.
		if ((beingAdded) && (persistenceStrategy.shouldSetInternalValuesFromSetDto())) {
			validateIdOnAdd(this.entityName(),
					proposedId == null ? CmCmriupLog_Id.NULL : proposedId);
		}

		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null or empty proposed id is stored as null, so a later call on this entity is
			// again treated as an add.
			this.id = (proposedId == null) || (proposedId.isNull()) ? null
					: proposedId;

			// Every field is copied from the DTO, including null values.
			this.division = dto.getDivision();
			this.cmriMacId = dto.getCmriMacId();
			this.creationDateTime = dto.getCreationDateTime();
			this.errorFlag = dto.getErrorFlag();
			this.errorInfo = dto.getErrorInfo();
			this.fileName = dto.getFileName();
			this.Sdo = dto.getSdo();
			this.totCount = dto.getTotCount();
		}
		// Returns the pre-change snapshot, or null when none was taken.
		return oldDTO;
	}
}
