/*
 * Holds the persistent state of one meter-info record: an ID, twenty-one column values, a foreign
 * key to a CmAttributeOnchange and a lazily fetched copy of that related entity. Getters call
 * verifyFreshState before reading, while setters store values without that check. getDTO copies
 * every field into a CmAmrMeterInfo_DTO. setAbstractDTOValues goes the other way: it snapshots the
 * old state, lets the framework prepare the change and write it through the persistence strategy,
 * then copies the DTO's values into the fields when the strategy allows it.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public abstract class CmAmrMeterInfo_Per extends CmAmrMeterInfo_Impl implements CmAmrMeterInfo, FrameworkBusinessEntity<CmAmrMeterInfo> {

	/**
	 * Static, so it is computed once from the first instance that asks and then shared by every
	 * instance of the class.
	 */
	private static PersistenceStrategy _persistenceStrategy;

	/**
	 * Null while the record is new; setAbstractDTOValues treats null or a null-ID here as an add
	 * rather than a change.
	 */
	private CmAmrMeterInfo_Id					id;

	// Persistent Fields
	private String											jobId;
	private String											division;
	private String											accountId;
	private String											servicePointId;
	private String				    				serialNumber;
	private String						  			manufacturer;
	private String			  						measurementType;
	private String										model;
	private String	  									protocol;
	private String								  	intCtRatio;
	private String										intPtRatio;
	private String	    							extCtRatio;
	private String		  						extPtRatio;
	private String		  						baudRate;
	private DateTime		  					effectiveDateTime;
	private DateTime									removalDateTime;
	private String	    							mtrUsageType;
	private DateTime	    					updateDateTime;
	private String	    							recordType;
	private String	    							statusFlag;
	private DateTime	    					creationDateTime;

	/**
	 * setOnchangeId stores a null-ID as null, so this holds either null or a real key.
	 */
	private CmAttributeOnchange_Id	onchangeId;

	// Optional Relationships
	private CmAttributeOnchange _opt_onchange;

	{
		// Runs for each instance as it is created, recording its freshness info before any getter
		// can call verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	/**
	 * Determines which table or tables persist this entity.
	 */
	public PersistenceStrategy getPersistenceStrategy() {
		if (_persistenceStrategy == null) {
			_persistenceStrategy = determinePersistenceStrategy(this);
		}
		return _persistenceStrategy;
	}

	public CmAmrMeterInfo_Id getId() {
		return id;
	}

	public void setId(CmAmrMeterInfo_Id newId) {
		this.id = newId;
	}

	public String getJobId() {
		// Every getter checks freshness before reading its field; the matching setter assigns
		// without a check.
		verifyFreshState();
		return this.jobId;
	}

	public void setJobId(String value) {
		this.jobId = value;
	}

	public String getDivision() {
		verifyFreshState();
		return this.division;
	}

	public void setDivision(String value) {
		this.division = value;
	}

	public String getAccountId() {
		verifyFreshState();
		return this.accountId;
	}

	public void setAccountId(String value) {
		this.accountId = value;
	}

	public String getServicePointId() {
		verifyFreshState();
		return this.servicePointId;
	}

	public void setServicePointId(String value) {
		this.servicePointId = value;
	}

	public String getSerialNumber() {
		verifyFreshState();
		return this.serialNumber;
	}

	public void setSerialNumber(String value) {
		this.serialNumber = value;
	}

	public String getManufacturer() {
		verifyFreshState();
		return this.manufacturer;
	}

	public void setManufacturer(String value) {
		this.manufacturer = value;
	}

	public String getMeasurementType() {
		verifyFreshState();
		return this.measurementType;
	}

	public void setMeasurementType(String value) {
		this.measurementType = value;
	}

	public String getModel() {
		verifyFreshState();
		return this.model;
	}

	public void setModel(String value) {
		this.model = value;
	}

	public String getProtocol() {
		verifyFreshState();
		return this.protocol;
	}

	public void setProtocol(String value) {
		this.protocol = value;
	}

	public String getIntCtRatio() {
		verifyFreshState();
		return this.intCtRatio;
	}

	public void setIntCtRatio(String value) {
		this.intCtRatio = value;
	}

	public String getIntPtRatio() {
		verifyFreshState();
		return this.intPtRatio;
	}

	public void setIntPtRatio(String value) {
		this.intPtRatio = value;
	}

	public String getExtCtRatio() {
		verifyFreshState();
		return this.extCtRatio;
	}

	public void setExtCtRatio(String value) {
		this.extCtRatio = value;
	}

	public String getExtPtRatio() {
		verifyFreshState();
		return this.extPtRatio;
	}

	public void setExtPtRatio(String value) {
		this.extPtRatio = value;
	}

	public String getBaudRate() {
		verifyFreshState();
		return this.baudRate;
	}

	public void setBaudRate(String value) {
		this.baudRate = value;
	}

	public DateTime getEffectiveDateTime() {
		verifyFreshState();
		return this.effectiveDateTime;
	}

	public void setEffectiveDateTime(DateTime value) {
		this.effectiveDateTime = value;
	}

	public DateTime getRemovalDateTime() {
		verifyFreshState();
		return this.removalDateTime;
	}

	public void setRemovalDateTime(DateTime value) {
		this.removalDateTime = value;
	}

	public String getMtrUsageType() {
		verifyFreshState();
		return this.mtrUsageType;
	}

	public void setMtrUsageType(String value) {
		this.mtrUsageType = value;
	}

	public DateTime getUpdateDateTime() {
		verifyFreshState();
		return this.updateDateTime;
	}

	public void setUpdateDateTime(DateTime value) {
		this.updateDateTime = value;
	}

	public String getRecordType() {
		verifyFreshState();
		return this.recordType;
	}

	public void setRecordType(String value) {
		this.recordType = value;
	}

	public String getStatusFlag() {
		verifyFreshState();
		return this.statusFlag;
	}

	public void setStatusFlag(String value) {
		this.statusFlag = value;
	}

	public DateTime getCreationDateTime() {
		verifyFreshState();
		return this.creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	/**
	 * Returns the foreign key ID, or null when it is unset or a null ID.
	 */
	public CmAttributeOnchange_Id getOnchangeId() {
		verifyFreshState();
		// A stored ID whose isNull() is true is reported the same as no ID at all.
		if (onchangeId != null && onchangeId.isNull()) {
			return null;
		}
		return onchangeId;
	}

	/**
	 * Use this to specify the foreign key. A null ID clears it.
	 */
	public void setOnchangeId(CmAttributeOnchange_Id newId) {
		if (newId != null && newId.isNull()) {
			onchangeId = null;
		}
		else {
			onchangeId = newId;
		}
		// Drops the cached related entity so the next fetchOnchange loads the one that matches the
		// new key.
		_opt_onchange = null;
	}

	public CmAttributeOnchange fetchOnchange() {
		verifyFreshState();
		// Loads the related entity only on first use and caches it; with no key it stays null and
		// null is returned.
		if (_opt_onchange == null) {
			if (onchangeId != null) {
				_opt_onchange = onchangeId.getEntity();
			}
		}
		return _opt_onchange;
	}

	public void setDTO(DataTransferObject<CmAmrMeterInfo> dto) {
		// Delegates to setDTOEtc in the superclass.
		setDTOEtc(dto);
	}

	public CmAmrMeterInfo_DTO getDTO() {
		verifyFreshState();
		// Reads the fields directly rather than through the getters, so this one freshness check
		// covers them all.
		CmAmrMeterInfo_DTO dto = new CmAmrMeterInfo_DTO();
		dto.setId( getId() );
		dto.setJobId( jobId );
		dto.setDivision( division );
		dto.setAccountId( accountId );
		dto.setServicePointId( servicePointId );
		dto.setSerialNumber( serialNumber );
		dto.setManufacturer( manufacturer );
		dto.setMeasurementType( measurementType );
		dto.setModel( model );
		dto.setProtocol( protocol );
		dto.setIntCtRatio( intCtRatio );
		dto.setIntPtRatio( intPtRatio );
		dto.setExtCtRatio( extCtRatio );
		dto.setExtPtRatio( extPtRatio );
		dto.setBaudRate( baudRate );
		dto.setEffectiveDateTime( effectiveDateTime );
		dto.setRemovalDateTime( removalDateTime );
		dto.setMtrUsageType( mtrUsageType );
		dto.setUpdateDateTime( updateDateTime );
		dto.setRecordType( recordType );
		dto.setStatusFlag( statusFlag );
		dto.setCreationDateTime( creationDateTime );
		// Goes through getOnchangeId so a null-ID reaches the DTO as null.
		dto.setOnchangeId( getOnchangeId() );
		return dto;
	}

	public String entityName() {
		// Same name as CmAmrMeterInfo_POJO_Id.getEntityName, and the name passed to
		// validateIdOnAdd.
		return "cmAmrMeterInfo";
	}

	public void delete() {
		// Delegates the removal to executeDelete in the superclass.
		executeDelete();
	}

	public DataTransferObject<CmAmrMeterInfo> setAbstractDTOValues(DataTransferObject<CmAmrMeterInfo> newDto) {
		// Assumes the caller passes a CmAmrMeterInfo_DTO; any other DTO type throws
		// ClassCastException here.
		CmAmrMeterInfo_DTO dto = (CmAmrMeterInfo_DTO) newDto;

		// Decided before anything changes: a missing or null ID means the record is being added.
		final boolean beingAdded = (id == null || id.isNull());

		verifyFreshState();

		CmAmrMeterInfo_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old state is captured only for a change with change handling enabled; for an add, or
		// with handling disabled, the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		// The framework's prepare step sees the new DTO before the backend is written.
		performPrepareAddOrChange(beingAdded, this, newDto);

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// ------ BEGIN PERSISTENCE AND RELATED OPERATIONS BLOCK -----

		persistenceStrategy.updatePersistentBackendForChange(dto);

		// Freshness is checked again after the backend write and before the fields are touched.
		verifyFreshState();

		CmAmrMeterInfo_Id proposedId = dto.getId();

		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A missing proposed ID is passed as CmAmrMeterInfo_Id.NULL, so validation always
			// receives a non-null value.
			validateIdOnAdd(entityName(), proposedId == null ? CmAmrMeterInfo_Id.NULL : proposedId);
		}

		// When the strategy says not to, the fields keep their previous values and only the
		// backend is updated.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-ID is stored as null, so a later call still sees the record as being added.
			this.id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			jobId = dto.getJobId();
			division = dto.getDivision();
			accountId = dto.getAccountId();
			servicePointId = dto.getServicePointId();
			serialNumber = dto.getSerialNumber();
			manufacturer = dto.getManufacturer();
			measurementType = dto.getMeasurementType();
			model = dto.getModel();
			protocol = dto.getProtocol();
			intCtRatio = dto.getIntCtRatio();
			intPtRatio = dto.getIntPtRatio();
			extCtRatio = dto.getExtCtRatio();
			extPtRatio = dto.getExtPtRatio();
			baudRate = dto.getBaudRate();
			effectiveDateTime = dto.getEffectiveDateTime();
			removalDateTime = dto.getRemovalDateTime();
			mtrUsageType = dto.getMtrUsageType();
			updateDateTime = dto.getUpdateDateTime();
			recordType = dto.getRecordType();
			statusFlag = dto.getStatusFlag();
			creationDateTime = dto.getCreationDateTime();
			// Goes through setOnchangeId so the null-ID rule and clearing of the cached entity
			// both apply.
			setOnchangeId( dto.getOnchangeId() );
		}

		// -------- END PERSISTENCE AND RELATED OPERATIONS BLOCK ------

		return oldDTO;
	}
}
