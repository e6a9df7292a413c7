/*
 * Holds the persisted field values of one detail entity whose composite id ties it to a
 * CmAmrDwnHdr parent and a ServicePoint. Values come in through setAbstractDTOValues, which
 * snapshots the current state with getDTO, has the shared persistence strategy write the change,
 * and only then copies the DTO into the fields. getDTO goes the other way. Getters check freshness
 * before reading, while setters assign directly. fetchIdDwnld, fetchIdServicePoint and
 * getOwningLists all reach the parent objects through the id.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Being abstract, this class is only instantiated through subclasses. It supplies field storage,
 * DTO conversion and the persistence hooks those subclasses inherit.
 */
public abstract class CmAmrDwnDtl_Per extends CmAmrDwnDtl_Impl implements CmAmrDwnDtl, FrameworkBusinessEntity<CmAmrDwnDtl> {

	/** Persistence Strategy */
	private static PersistenceStrategy _persistenceStrategy;

	/*
	 * Persistent Mapped Columns
	 */
	private CmAmrDwnDtl_Id id;
	private String accountId;
	private String meter;
	private String badgeNumber;
	private String manufacturer;
	private String serialNumber;
	private String meterConfigurationId;
	private String meterConfigurationType;
	private String binderMrSeq;
	private com.norritec.ccb.api.lookup.MeterStatusLookup meterStatus;
	private String idType;
	private String personIdNumber;
	/**
	 * This field is separate from the entityName() method, which returns the fixed entity name
	 * rather than this stored value.
	 */
	private String entityName;
	private String address1;
	private DateTime readDateTime;
	private com.ibm.icu.math.BigDecimal regReadKWH;
	private com.ibm.icu.math.BigDecimal regReadKvah;
	private com.ibm.icu.math.BigDecimal regReadKva;
	private com.ibm.icu.math.BigDecimal regReadKw;
	private String meterReaderRemark;
	private com.norritec.ccb.api.lookup.ServicePointStatusLookup servicePointStatus;
	private String binderInitName;
	private String meterReadSource;
	private DateTime okReadDateTime;
	private com.ibm.icu.math.BigDecimal okRegReadKwh;
	private com.ibm.icu.math.BigDecimal okRegReadKw;
	private com.ibm.icu.math.BigDecimal okRegReadKvah;
	private com.ibm.icu.math.BigDecimal okRegReadKva;
	private String okMeterReaderRemark;
	private String meterReadId;
	private java.math.BigInteger regReadDtlKwh;
	private java.math.BigInteger regReadDtlKw;
	private java.math.BigInteger regReadDtlKva;
	private java.math.BigInteger regReadDtlKvah;
	private String okMeterReadId;
	private DateTime creationDateTime;

	/** Constructor for subclass instances */
	public CmAmrDwnDtl_Per() {
		super();
		// Freshness info is recorded right after construction so that the verifyFreshState calls
		// in the getters have a baseline to compare against.
		storePersistentFreshnessInfo(this);
	}

	public PersistenceStrategy getPersistenceStrategy() {
		// The strategy is resolved lazily on the first call from any instance and then reused.
		// Every later call, on any instance, returns the same cached object.
		if (_persistenceStrategy == null) {
			_persistenceStrategy = determinePersistenceStrategy(this);
		}
		return _persistenceStrategy;
	}

	public CmAmrDwnDtl_Id getId() {
		return id;
	}

	public void setId(CmAmrDwnDtl_Id newId) {
		this.id = newId;
	}

	public String getAccountId() {
		// Each getter below checks freshness first and then returns the raw field. A read can
		// therefore fail on a stale entity even though the value is held in memory.
		verifyFreshState();
		return accountId;
	}

	public void setAccountId(String value) {
		// Setters like this one only assign the field. They run no freshness check, touch no
		// persistence strategy and start no change handling, which happens only through
		// setAbstractDTOValues.
		accountId = value;
	}

	public String getMeter() {
		verifyFreshState();
		return meter;
	}

	public void setMeter(String value) {
		meter = value;
	}

	public String getBadgeNumber() {
		verifyFreshState();
		return badgeNumber;
	}

	public void setBadgeNumber(String value) {
		badgeNumber = value;
	}

	public String getManufacturer() {
		verifyFreshState();
		return manufacturer;
	}

	public void setManufacturer(String value) {
		manufacturer = value;
	}

	public String getSerialNumber() {
		verifyFreshState();
		return serialNumber;
	}

	public void setSerialNumber(String value) {
		serialNumber = value;
	}

	public String getMeterConfigurationId() {
		verifyFreshState();
		return meterConfigurationId;
	}

	public void setMeterConfigurationId(String value) {
		meterConfigurationId = value;
	}

	public String getMeterConfigurationType() {
		verifyFreshState();
		return meterConfigurationType;
	}

	public void setMeterConfigurationType(String value) {
		meterConfigurationType = value;
	}

	public String getBinderMrSeq() {
		verifyFreshState();
		return binderMrSeq;
	}

	public void setBinderMrSeq(String value) {
		binderMrSeq = value;
	}

	public com.norritec.ccb.api.lookup.MeterStatusLookup getMeterStatus() {
		verifyFreshState();
		return meterStatus;
	}

	public void setMeterStatus(com.norritec.ccb.api.lookup.MeterStatusLookup value) {
		meterStatus = value;
	}

	public String getIdType() {
		verifyFreshState();
		return idType;
	}

	public void setIdType(String value) {
		idType = value;
	}

	public String getPersonIdNumber() {
		verifyFreshState();
		return personIdNumber;
	}

	public void setPersonIdNumber(String value) {
		personIdNumber = value;
	}

	public String getEntityName() {
		verifyFreshState();
		return entityName;
	}

	public void setEntityName(String value) {
		entityName = value;
	}

	public String getAddress1() {
		verifyFreshState();
		return address1;
	}

	public void setAddress1(String value) {
		address1 = value;
	}

	public DateTime getReadDateTime() {
		verifyFreshState();
		return readDateTime;
	}

	public void setReadDateTime(DateTime value) {
		readDateTime = value;
	}

	public com.ibm.icu.math.BigDecimal getRegReadKWH() {
		verifyFreshState();
		return regReadKWH;
	}

	public void setRegReadKWH(com.ibm.icu.math.BigDecimal value) {
		regReadKWH = value;
	}

	public com.ibm.icu.math.BigDecimal getRegReadKvah() {
		verifyFreshState();
		return regReadKvah;
	}

	public void setRegReadKvah(com.ibm.icu.math.BigDecimal value) {
		regReadKvah = value;
	}

	public com.ibm.icu.math.BigDecimal getRegReadKva() {
		verifyFreshState();
		return regReadKva;
	}

	public void setRegReadKva(com.ibm.icu.math.BigDecimal value) {
		regReadKva = value;
	}

	public com.ibm.icu.math.BigDecimal getRegReadKw() {
		verifyFreshState();
		return regReadKw;
	}

	public void setRegReadKw(com.ibm.icu.math.BigDecimal value) {
		regReadKw = value;
	}

	public String getMeterReaderRemark() {
		verifyFreshState();
		return meterReaderRemark;
	}

	public void setMeterReaderRemark(String value) {
		meterReaderRemark = value;
	}

	public com.norritec.ccb.api.lookup.ServicePointStatusLookup getServicePointStatus() {
		verifyFreshState();
		return servicePointStatus;
	}

	public void setServicePointStatus(com.norritec.ccb.api.lookup.ServicePointStatusLookup value) {
		servicePointStatus = value;
	}

	public String getBinderInitName() {
		verifyFreshState();
		return binderInitName;
	}

	public void setBinderInitName(String value) {
		binderInitName = value;
	}

	public String getMeterReadSource() {
		verifyFreshState();
		return meterReadSource;
	}

	public void setMeterReadSource(String value) {
		meterReadSource = value;
	}

	public DateTime getOkReadDateTime() {
		verifyFreshState();
		return okReadDateTime;
	}

	public void setOkReadDateTime(DateTime value) {
		okReadDateTime = value;
	}

	public com.ibm.icu.math.BigDecimal getOkRegReadKwh() {
		verifyFreshState();
		return okRegReadKwh;
	}

	public void setOkRegReadKwh(com.ibm.icu.math.BigDecimal value) {
		okRegReadKwh = value;
	}

	public com.ibm.icu.math.BigDecimal getOkRegReadKw() {
		verifyFreshState();
		return okRegReadKw;
	}

	public void setOkRegReadKw(com.ibm.icu.math.BigDecimal value) {
		okRegReadKw = value;
	}

	public com.ibm.icu.math.BigDecimal getOkRegReadKvah() {
		verifyFreshState();
		return okRegReadKvah;
	}

	public void setOkRegReadKvah(com.ibm.icu.math.BigDecimal value) {
		okRegReadKvah = value;
	}

	public com.ibm.icu.math.BigDecimal getOkRegReadKva() {
		verifyFreshState();
		return okRegReadKva;
	}

	public void setOkRegReadKva(com.ibm.icu.math.BigDecimal value) {
		okRegReadKva = value;
	}

	public String getOkMeterReaderRemark() {
		verifyFreshState();
		return okMeterReaderRemark;
	}

	public void setOkMeterReaderRemark(String value) {
		okMeterReaderRemark = value;
	}

	public String getMeterReadId() {
		verifyFreshState();
		return meterReadId;
	}

	public void setMeterReadId(String value) {
		meterReadId = value;
	}

	public java.math.BigInteger getRegReadDtlKwh() {
		verifyFreshState();
		return regReadDtlKwh;
	}

	public void setRegReadDtlKwh(java.math.BigInteger value) {
		regReadDtlKwh = value;
	}

	public java.math.BigInteger getRegReadDtlKw() {
		verifyFreshState();
		return regReadDtlKw;
	}

	public void setRegReadDtlKw(java.math.BigInteger value) {
		regReadDtlKw = value;
	}

	public java.math.BigInteger getRegReadDtlKva() {
		verifyFreshState();
		return regReadDtlKva;
	}

	public void setRegReadDtlKva(java.math.BigInteger value) {
		regReadDtlKva = value;
	}

	public java.math.BigInteger getRegReadDtlKvah() {
		verifyFreshState();
		return regReadDtlKvah;
	}

	public void setRegReadDtlKvah(java.math.BigInteger value) {
		regReadDtlKvah = value;
	}

	public String getOkMeterReadId() {
		verifyFreshState();
		return okMeterReadId;
	}

	public void setOkMeterReadId(String value) {
		okMeterReadId = value;
	}

	public DateTime getCreationDateTime() {
		verifyFreshState();
		return creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		creationDateTime = value;
	}

	/**
	 * Copies data from the passed-in data transfer object into this business object.
	 * See setAbstractDTOValues(DataTransferObject) for more information.
	 */
	public void setDTO(DataTransferObject<CmAmrDwnDtl> dto) {
		setDTOEtc(dto);
	}

	/** Gets all persistent and derived values of this object in a CmAmrDwnDtl_DTO */
	public CmAmrDwnDtl_DTO getDTO() {
		// Freshness is checked once here. The DTO is then filled from the raw fields rather than
		// through the getters, so no repeated checks are needed.
		verifyFreshState();
		// A new DTO is built on each call. setAbstractDTOValues relies on this to hold an
		// independent snapshot of the values from before a change.
		CmAmrDwnDtl_DTO dto = new CmAmrDwnDtl_DTO();
		dto.setId(id);
		dto.setAccountId(accountId);
		dto.setMeter(meter);
		dto.setBadgeNumber(badgeNumber);
		dto.setManufacturer(manufacturer);
		dto.setSerialNumber(serialNumber);
		dto.setMeterConfigurationId(meterConfigurationId);
		dto.setMeterConfigurationType(meterConfigurationType);
		dto.setBinderMrSeq(binderMrSeq);
		dto.setMeterStatus(meterStatus);
		dto.setIdType(idType);
		dto.setPersonIdNumber(personIdNumber);
		dto.setEntityName(entityName);
		dto.setAddress1(address1);
		dto.setReadDateTime(readDateTime);
		dto.setRegReadKWH(regReadKWH);
		dto.setRegReadKvah(regReadKvah);
		dto.setRegReadKva(regReadKva);
		dto.setRegReadKw(regReadKw);
		dto.setMeterReaderRemark(meterReaderRemark);
		dto.setServicePointStatus(servicePointStatus);
		dto.setBinderInitName(binderInitName);
		dto.setMeterReadSource(meterReadSource);
		dto.setOkReadDateTime(okReadDateTime);
		dto.setOkRegReadKwh(okRegReadKwh);
		dto.setOkRegReadKw(okRegReadKw);
		dto.setOkRegReadKvah(okRegReadKvah);
		dto.setOkRegReadKva(okRegReadKva);
		dto.setOkMeterReaderRemark(okMeterReaderRemark);
		dto.setMeterReadId(meterReadId);
		dto.setRegReadDtlKwh(regReadDtlKwh);
		dto.setRegReadDtlKw(regReadDtlKw);
		dto.setRegReadDtlKva(regReadDtlKva);
		dto.setRegReadDtlKvah(regReadDtlKvah);
		dto.setOkMeterReadId(okMeterReadId);
		dto.setCreationDateTime(creationDateTime);

		return dto;
	}

	/**
	 * This fixed name is what setAbstractDTOValues passes to validateIdOnAdd.
	 */
	public String entityName() {
		return "cmAmrDwnDtl";
	}

	public CmAmrDwnHdr fetchIdDwnld() {
		// The id is dereferenced without a null check, so this needs a non-null id. The same holds
		// for fetchIdServicePoint below.
		return getId().getDwnld();
	}

	public ServicePoint fetchIdServicePoint() {
		return getId().getServicePoint();
	}

	public final List<SimpleEntityList<CmAmrDwnDtl>> getOwningLists() {
		// The result holds at most one list. For example, a detail whose id points at header H
		// yields [H.getCmAmrDwnDtls()], while a null header yields an empty list.
		List<SimpleEntityList<CmAmrDwnDtl>> owners = new ArrayList<SimpleEntityList<CmAmrDwnDtl>>();
		CmAmrDwnHdr myCmAmrDwnHdr = getId().getDwnld();

		if (myCmAmrDwnHdr != null) {
			// The parent's detail collection is the only list reported as owning this entity.
			owners.add(myCmAmrDwnHdr.getCmAmrDwnDtls());
		}

		return owners;
	}

	/**
	 * Copies internal values from the passed-in data transfer object into this business object's internal values.
	 * Unless this business object is in the process of being added, the passed-in data transfer object is examined
	 * to determine which of the business object's properties have been changed.  The persistence strategy is then notified.
	 * The persistence strategy persists these changes, then throws change events into the session so that they can
	 * be processed by other business objects.
	 * 
	 * ! value types may or may not always copy the values
	 * ! entity types must throw non-null values in as remembered entities
	 * ! Optimistic locks must be incremented here if necessary
	 */
	public DataTransferObject<CmAmrDwnDtl> setAbstractDTOValues(DataTransferObject<CmAmrDwnDtl> newDto) {
		// The cast fails with ClassCastException if any other DataTransferObject implementation is
		// passed in.
		CmAmrDwnDtl_DTO dto = (CmAmrDwnDtl_DTO) newDto;
		// This is computed before anything is changed, so it reflects the entity's state on entry.
		boolean beingAdded = (id == null || id.isNull());
		verifyFreshState();

		// Retrieve the old dto to be able to compare with the new dto to see
		// what was actually changed
		// However, on first ever create, nothing is retrievable yet, so we skip the getDTO
		CmAmrDwnDtl_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old snapshot is taken only for an existing entity with change handling enabled, and
		// it must happen before the fields are overwritten further down. For a new entity, or with
		// change handling disabled, oldDTO stays null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		// prepare the transaction (log data, etc.)
		performPrepareAddOrChange(beingAdded, this, newDto);

		// The backend is updated from the new DTO before any internal field changes. If that
		// update throws, the fields keep their earlier values.
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		persistenceStrategy.updatePersistentBackendForChange(dto);

		// re-verify as the insert/update could have changed the freshness info
		verifyFreshState();

		// update all internal values
		CmAmrDwnDtl_Id proposedId = (CmAmrDwnDtl_Id) dto.getId();
		// Id validation happens only on add and only when the strategy asks for the internal
		// values to be set from the DTO.
		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null proposed id is validated as CmAmrDwnDtl_Id.NULL rather than null.
			validateIdOnAdd(entityName(), proposedId == null ? CmAmrDwnDtl_Id.NULL : proposedId);
		}
		// When the strategy declines, the backend update above is the only effect, and every field
		// keeps its earlier value.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null id and an id whose isNull() is true are both stored as null. This keeps the
			// beingAdded test consistent for the next call.
			id = (proposedId != null && !proposedId.isNull() ? proposedId : null);
			accountId = dto.getAccountId();
			meter = dto.getMeter();
			badgeNumber = dto.getBadgeNumber();
			manufacturer = dto.getManufacturer();
			serialNumber = dto.getSerialNumber();
			meterConfigurationId = dto.getMeterConfigurationId();
			meterConfigurationType = dto.getMeterConfigurationType();
			binderMrSeq = dto.getBinderMrSeq();
			meterStatus = dto.getMeterStatus();
			idType = dto.getIdType();
			personIdNumber = dto.getPersonIdNumber();
			entityName = dto.getEntityName();
			address1 = dto.getAddress1();
			readDateTime = dto.getReadDateTime();
			regReadKWH = dto.getRegReadKWH();
			regReadKvah = dto.getRegReadKvah();
			regReadKva = dto.getRegReadKva();
			regReadKw = dto.getRegReadKw();
			meterReaderRemark = dto.getMeterReaderRemark();
			servicePointStatus = dto.getServicePointStatus();
			binderInitName = dto.getBinderInitName();
			meterReadSource = dto.getMeterReadSource();
			okReadDateTime = dto.getOkReadDateTime();
			okRegReadKwh = dto.getOkRegReadKwh();
			okRegReadKw = dto.getOkRegReadKw();
			okRegReadKvah = dto.getOkRegReadKvah();
			okRegReadKva = dto.getOkRegReadKva();
			okMeterReaderRemark = dto.getOkMeterReaderRemark();
			meterReadId = dto.getMeterReadId();
			regReadDtlKwh = dto.getRegReadDtlKwh();
			regReadDtlKw = dto.getRegReadDtlKw();
			regReadDtlKva = dto.getRegReadDtlKva();
			regReadDtlKvah = dto.getRegReadDtlKvah();
			okMeterReadId = dto.getOkMeterReadId();
			creationDateTime = dto.getCreationDateTime();

		}

		// The pre-change snapshot is returned for the caller to compare with the new values. It is
		// null for an add or when change handling is disabled.
		return oldDTO;
	}

}
