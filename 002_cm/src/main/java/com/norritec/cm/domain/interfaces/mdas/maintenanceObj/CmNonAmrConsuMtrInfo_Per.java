/*
 * Holds the persisted state of one record. Each getter calls verifyFreshState before reading,
 * while setters write straight to the field. setAbstractDTOValues is the write path. It takes an
 * old snapshot for changes, runs performPrepareAddOrChange, pushes the DTO to the backend through
 * the persistence strategy, and, when the strategy allows, copies the DTO into the fields. The
 * foreign key is normalized so that a null-marker id is stored as null, and the cached related
 * entity is dropped whenever the key changes.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;

public abstract class CmNonAmrConsuMtrInfo_Per extends
		CmNonAmrConsuMtrInfo_Impl implements CmNonAmrConsuMtrInfo,
		FrameworkBusinessEntity<CmNonAmrConsuMtrInfo> {

	/**
	 * Static, so all instances share one strategy; it is resolved from the first instance that
	 * asks for it.
	 */
	private static PersistenceStrategy _persistenceStrategy;

	// primary key id
	private CmNonAmrConsuMtrInfo_Id id;

	// persistent attributes
	private String jobId;

	private String accountId;

	
	private String accessGroup;
	
	private String entityName;
	
	private String serialNumber;

	private String manufacturer;

	private String badgeNumber;

	private ServicePointStatusLookup servicePointStatus;

	private String recordType;

	private String statusFlag;

	private DateTime updateDateTime;

	private DateTime creationDateTime;

	// foreign key attributes
	private CmAttributeOnchange_Id onchangeId;

	/**
	 * Cache of the entity behind onchangeId, filled by fetchOnchange and cleared by setOnchangeId.
	 */
	private CmAttributeOnchange _opt_onchange;

	public CmNonAmrConsuMtrInfo_Per() {
		// Records freshness information at construction, which the verifyFreshState calls in the
		// getters rely on.
		storePersistentFreshnessInfo(this);
	}

	// gets persistence strategy
	public PersistenceStrategy getPersistenceStrategy() {
		// The first call determines the strategy; later calls return the stored one.
		if (_persistenceStrategy == null) {
			_persistenceStrategy = determinePersistenceStrategy(this);
		}
		return _persistenceStrategy;
	}

	// entity's methods to get/set its primary key
	public CmNonAmrConsuMtrInfo_Id getId() {
		return id;
	}

	public void setId(CmNonAmrConsuMtrInfo_Id newId) {
		id = newId;
	}

	// persistent attributes

	public String getJobId() {
		verifyFreshState();
		return jobId;
	}

	public void setJobId(String value) {
		this.jobId = value;
	}

	public String getAccountId() {
		verifyFreshState();
		return accountId;
	}

	public void setAccountId(String value) {
		this.accountId = value;
	}

	public String getAccessGroup() {
		verifyFreshState();
		return accessGroup;
	}

	public void setAccessGroup(String value) {
		this.accessGroup = value;
	}
	
	public String getEntityName() {
		verifyFreshState();
		return entityName;
	}

	public void setEntityName(String value) {
		this.entityName = value;
	}
	
	public String getSerialNumber() {
		verifyFreshState();
		return serialNumber;
	}

	public void setSerialNumber(String value) {
		this.serialNumber = value;
	}

	public String getManufacturer() {
		verifyFreshState();
		return manufacturer;
	}

	public void setManufacturer(String value) {
		this.manufacturer = value;
	}

	public String getBadgeNumber() {
		verifyFreshState();
		return badgeNumber;
	}

	public void setBadgeNumber(String value) {
		this.badgeNumber = value;
	}

	public ServicePointStatusLookup getServicePointStatus() {
		verifyFreshState();
		return servicePointStatus;
	}

	public void setServicePointStatus(ServicePointStatusLookup value) {
		this.servicePointStatus = value;
	}

	public String getRecordType() {
		verifyFreshState();
		return recordType;
	}

	public void setRecordType(String value) {
		this.recordType = value;
	}

	public String getStatusFlag() {
		verifyFreshState();
		return statusFlag;
	}

	public void setStatusFlag(String value) {
		this.statusFlag = value;
	}

	public DateTime getUpdateDateTime() {
		verifyFreshState();
		return updateDateTime;
	}

	public void setUpdateDateTime(DateTime value) {
		this.updateDateTime = value;
	}

	public DateTime getCreationDateTime() {
		verifyFreshState();
		return creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	// foreign key methods
	public CmAttributeOnchange_Id getOnchangeId() {
		verifyFreshState();
		// A null-marker key is reported as null, so callers and getDTO see one form of "no key".
		if ((onchangeId != null) && (onchangeId.isNull())) {
			return null;
		}
		return onchangeId;
	}

	public void setOnchangeId(CmAttributeOnchange_Id newId) {
		// A null-marker key is stored as null, matching what the getter reports.
		if ((newId) != null && (newId.isNull())) {
			this.onchangeId = null;
		} else {
			this.onchangeId = newId;
		}
		// Dropping the cache makes the next fetchOnchange load the entity for the new key instead
		// of returning the old one.
		_opt_onchange = null;
	}

	public CmAttributeOnchange fetchOnchange() {
		verifyFreshState();
		// Loads at most once per key; with no key set, both the field and the cache stay null and
		// null is returned.
		if ((_opt_onchange == null) && (onchangeId != null)) {
			_opt_onchange = (CmAttributeOnchange) onchangeId.getEntity();
		}
		return _opt_onchange;
	}

	public void setDTO(DataTransferObject<CmNonAmrConsuMtrInfo> dto) {
		setDTOEtc(dto);
	}

	public CmNonAmrConsuMtrInfo_DTO getDTO() {
		// The snapshot passes through the DTO setters, so the job id, entity name and serial
		// number are subject to the DTO's length limits of 30, 254 and 16.
		verifyFreshState();

		CmNonAmrConsuMtrInfo_DTO dto = new CmNonAmrConsuMtrInfo_DTO();
		dto.setId(id);
		dto.setJobId(jobId);
		dto.setAccountId(accountId);
		dto.setAccessGroup(accessGroup);
		dto.setEntityName(entityName);
		dto.setSerialNumber(serialNumber);
		dto.setManufacturer(manufacturer);
		dto.setBadgeNumber(badgeNumber);
		dto.setServicePointStatus(servicePointStatus);
		dto.setRecordType(recordType);
		dto.setStatusFlag(statusFlag);
		dto.setUpdateDateTime(updateDateTime);
		dto.setCreationDateTime(creationDateTime);
		// Uses the getter rather than the field so a null-marker key reaches the DTO as null.
		dto.setOnchangeId(getOnchangeId());
		return dto;
	}

	public String entityName() {
		return "cmNonAmrConsuMtrInfo";
	}

	public void delete() {
		executeDelete();
	}

	public DataTransferObject<CmNonAmrConsuMtrInfo> setAbstractDTOValues(
			DataTransferObject<CmNonAmrConsuMtrInfo> newDto) {

		CmNonAmrConsuMtrInfo_DTO dto = (CmNonAmrConsuMtrInfo_DTO) newDto;

		// A record counts as new when it has no key yet, either null or the null marker.
		boolean beingAdded = ((id == null) || (id.isNull()));

		verifyFreshState();

		CmNonAmrConsuMtrInfo_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old snapshot is taken only for a change with change handling enabled. For adds, or
		// when handling is disabled, the method returns null.
		if ((!(beingAdded)) && (!(frameworkSession.isChangeHandlingDisabled()))) {
			// Taken before anything is written, so it holds the values as they were before this
			// update.
			oldDTO = getDTO();
		}
		// Preparation runs before the backend is updated, with the new DTO and the add-or-change
		// flag.
		performPrepareAddOrChange(beingAdded, this, (DataTransferObject) newDto);

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

		persistenceStrategy.updatePersistentBackendForChange(dto);
		// Freshness is checked again because the backend update may have changed this object's
		// state.
		verifyFreshState();
		CmNonAmrConsuMtrInfo_Id proposedId = dto.getId();

		// The key is validated only when adding and only when the strategy copies values into the
		// fields. A missing proposed id is validated as the NULL marker rather than as null.
		if ((beingAdded) && (persistenceStrategy.shouldSetInternalValuesFromSetDto())) {
			validateIdOnAdd(entityName(), (proposedId == null) ?
					CmNonAmrConsuMtrInfo_Id.NULL : proposedId);
		}

		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null or null-marker proposed key is stored as null, so beingAdded stays true on a
			// later call.
			this.id = ((proposedId != null) && (!(proposedId.isNull()))) ? proposedId : null;
			this.jobId = dto.getJobId();
			this.accountId = dto.getAccountId();
			this.accessGroup = dto.getAccessGroup();
			this.entityName = dto.getEntityName();
			this.serialNumber = dto.getSerialNumber();
			this.manufacturer = dto.getManufacturer();
			this.badgeNumber = dto.getBadgeNumber();
			this.servicePointStatus = dto.getServicePointStatus();
			this.recordType = dto.getRecordType();
			this.statusFlag = dto.getStatusFlag();
			this.updateDateTime = dto.getUpdateDateTime();
			this.creationDateTime = dto.getCreationDateTime();
			// Goes through the setter so the key is normalized and the cached entity is cleared.
			setOnchangeId(dto.getOnchangeId());
		}

		// Returns the pre-change snapshot, or null for adds and when change handling is disabled.
		return oldDTO;

	}
}
