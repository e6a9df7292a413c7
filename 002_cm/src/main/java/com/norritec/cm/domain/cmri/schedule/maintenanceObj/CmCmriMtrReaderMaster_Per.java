package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.MeterReaderStatLookup;

/**
 * Persistent class for entity CmCmriMtrReaderMaster.
 *
 */
public abstract class CmCmriMtrReaderMaster_Per extends CmCmriMtrReaderMaster_Impl implements CmCmriMtrReaderMaster,
		FrameworkBusinessEntity<CmCmriMtrReaderMaster> {

	// ---------------------------------------------------------------------
	// Private instance variables
	// ---------------------------------------------------------------------

	private static PersistenceStrategy _persistenceStrategy;
	private CmCmriMtrReaderMaster_Id id;
	private String comments;
	private String createdUserId;
	private DateTime creationDateTime;
	private Date effectiveDate;
	private String meterReaderId;
	private String meterReaderName;
	private MeterReaderStatLookup meterReaderStat;
	private String retiredUserId;
	private DateTime retireDttm;
	private String sdoID;

	// =========================================================================
	/**
	 * Constructor.
	 */
	public CmCmriMtrReaderMaster_Per() {
		// Records freshness info for this instance before any property can be read.
		storePersistentFreshnessInfo(this);
	}

	// ---------------------------------------------------------------------
	// FrameworkBusinessEntity methods
	// ---------------------------------------------------------------------

	public PersistenceStrategy getPersistenceStrategy() {
		if (_persistenceStrategy == null)
			_persistenceStrategy = determinePersistenceStrategy(this);
		return _persistenceStrategy;
	}

	// ---------------------------------------------------------------------
	// Property accessors
	// ---------------------------------------------------------------------

	public CmCmriMtrReaderMaster_Id getId() {
		return id;
	}

	public void setId(CmCmriMtrReaderMaster_Id newId) {
		this.id = newId;
	}

	/**
	 * Returns the value of the Comments property.
	 */
	public String getComments() {
		// Getters check freshness before reading. Setters skip that check and the add or change
		// preparation that setAbstractDTOValues runs, and write the field directly.
		verifyFreshState();
		return comments;
	}

	/**
	 * Sets the value of the Comments property.
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * Returns the value of the Created User property.
	 */
	public String getCreatedUserId() {
		verifyFreshState();
		return createdUserId;
	}

	/**
	 * Sets the value of the Created User property.
	 */
	public void setCreatedUserId(String createdUserId) {
		this.createdUserId = createdUserId;
	}

	/**
	 * Returns the value of the Creation Timestamp property.
	 */
	public DateTime getCreationDateTime() {
		verifyFreshState();
		return creationDateTime;
	}

	/**
	 * Sets the value of the Creation Timestamp property.
	 */
	public void setCreationDateTime(DateTime creationDateTime) {
		this.creationDateTime = creationDateTime;
	}

	/**
	 * Returns the value of the Effective Date property.
	 */
	public Date getEffectiveDate() {
		verifyFreshState();
		return effectiveDate;
	}

	/**
	 * Sets the value of the Effective Date property.
	 */
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	/**
	 * Returns the value of the Meter Reader ID property.
	 */
	public String getMeterReaderId() {
		verifyFreshState();
		return meterReaderId;
	}

	/**
	 * Sets the value of the Meter Reader ID property.
	 */
	public void setMeterReaderId(String meterReaderId) {
		this.meterReaderId = meterReaderId;
	}

	/**
	 * Returns the value of the Meter Reader Name property.
	 */
	public String getMeterReaderName() {
		verifyFreshState();
		return meterReaderName;
	}

	/**
	 * Sets the value of the Meter Reader Name property.
	 */
	public void setMeterReaderName(String meterReaderName) {
		this.meterReaderName = meterReaderName;
	}

	/**
	 * Returns the value of the Meter Reader Status property.
	 */
	public MeterReaderStatLookup getMeterReaderStat() {
		verifyFreshState();
		return meterReaderStat;
	}

	/**
	 * Sets the value of the Meter Reader Status property.
	 */
	public void setMeterReaderStat(MeterReaderStatLookup meterReaderStat) {
		this.meterReaderStat = meterReaderStat;
	}

	/**
	 * Returns the value of the Retire User property.
	 */
	public String getRetiredUserId() {
		verifyFreshState();
		return retiredUserId;
	}

	/**
	 * Sets the value of the Retire User property.
	 */
	public void setRetiredUserId(String retiredUserId) {
		this.retiredUserId = retiredUserId;
	}

	/**
	 * Returns the value of the Retirement Timestamp property.
	 */
	public DateTime getRetireDttm() {
		verifyFreshState();
		return retireDttm;
	}

	/**
	 * Sets the value of the Retirement Timestamp property.
	 */
	public void setRetireDttm(DateTime retireDttm) {
		this.retireDttm = retireDttm;
	}

	/**
	 * Returns the value of the SDO ID property.
	 */
	public String getSdoID() {
		verifyFreshState();
		return sdoID;
	}

	/**
	 * Sets the value of the SDO ID property.
	 */
	public void setSdoID(String sdo_id) {
		this.sdoID = sdo_id;
	}

	// ---------------------------------------------------------------------
	// DTO accessor
	// ---------------------------------------------------------------------

	/**
	 * Set the DTO values on this entity.
	 */
	public void setDTO(DataTransferObject<CmCmriMtrReaderMaster> dto) {
		setDTOEtc(dto);
	}

	/**
	 * Returns the DTO of this entity.
	 */
	public CmCmriMtrReaderMaster_DTO getDTO() {
		// Copies every field, including id. A new column has to be added here and in the
		// assignment block of setAbstractDTOValues.
		verifyFreshState();

		CmCmriMtrReaderMaster_DTO dto = new CmCmriMtrReaderMaster_DTO();
		dto.setId(id);
		dto.setComments(comments);
		dto.setCreatedUserId(createdUserId);
		dto.setCreationDateTime(creationDateTime);
		dto.setEffectiveDate(effectiveDate);
		dto.setMeterReaderId(meterReaderId);
		dto.setMeterReaderName(meterReaderName);
		dto.setMeterReaderStat(meterReaderStat);
		dto.setRetiredUserId(retiredUserId);
		dto.setRetireDttm(retireDttm);
		dto.setSdoID(sdoID);

		return dto;
	}

	// ---------------------------------------------------------------------
	// Entity name
	// ---------------------------------------------------------------------
	public String entityName() {
		return "cmCmriMtrReaderMaster";
	}

	// ---------------------------------------------------------------------
	// Other
	// ---------------------------------------------------------------------
	public void delete() {
		executeDelete();
	}

	/**
	 * Performs the work of the set method in the implementation and then returns the DTO with all values from before the
	 * set method was called.
	 */
	public DataTransferObject<CmCmriMtrReaderMaster> setAbstractDTOValues(DataTransferObject<CmCmriMtrReaderMaster> newDto) {
		CmCmriMtrReaderMaster_DTO dto = (CmCmriMtrReaderMaster_DTO) newDto;

		// An entity counts as new when its id is null or when the id's isNull() is true.
		boolean beingAdded = (id == null) || id.isNull();
		// VerifyFreshCheck
		verifyFreshState();

		// Stays null on add and when change handling is disabled, so callers receive null in both
		// cases.
		CmCmriMtrReaderMaster_DTO oldDTO = null;

		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		// Runs before any field is assigned, so the preparation step sees the current values
		// alongside the incoming DTO.
		performPrepareAddOrChange(beingAdded, this, newDto);

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		persistenceStrategy.updatePersistentBackendForChange(dto);

		// Freshness is checked again after the backend update and before any field is overwritten.
		verifyFreshState();

		CmCmriMtrReaderMaster_Id proposedId = dto.getId();
		// ID Rules
		if (beingAdded) {
			// Id validation happens only on add, and only when the strategy allows internal values
			// to be set. A null proposal is checked as the NULL id.
			if (persistenceStrategy.shouldSetInternalValuesFromSetDto())
				validateIdOnAdd(entityName(), proposedId == null ? CmCmriMtrReaderMaster_Id.NULL : proposedId);
		}

		// Set
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-valued id is stored as null, so the beingAdded test still treats the entity
			// as new afterwards.
			this.id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			this.comments = dto.getComments();
			this.createdUserId = dto.getCreatedUserId();
			this.creationDateTime = dto.getCreationDateTime();
			this.effectiveDate = dto.getEffectiveDate();
			this.meterReaderId = dto.getMeterReaderId();
			this.meterReaderName = dto.getMeterReaderName();
			this.meterReaderStat = dto.getMeterReaderStat();
			this.retiredUserId = dto.getRetiredUserId();
			this.retireDttm = dto.getRetireDttm();
			this.sdoID = dto.getSdoID();
		}

		// Returns the values from before this call, not the new ones.
		return oldDTO;
	}
}
