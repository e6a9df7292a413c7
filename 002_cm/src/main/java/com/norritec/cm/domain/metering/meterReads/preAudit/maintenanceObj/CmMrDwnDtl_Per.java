/*
 * Holds the stored column values of one download-detail row and moves them between the entity and
 * its DTO. The row is keyed by a download header and a meter. Getters call verifyFreshState before
 * returning a field, while setters assign directly with no check. setAbstractDTOValues is the
 * write path: it snapshots the old state through getDTO when an existing row changes, runs the
 * prepare and backend-update steps, validates the id on add, then copies every DTO field in when
 * the persistence strategy allows it. getOwningLists and the fetch methods reach the header
 * through the id, and the persistence strategy is resolved once and cached in a static field
 * shared by all instances.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;

import java.util.ArrayList;
import java.util.List;

public abstract class CmMrDwnDtl_Per extends
		CmMrDwnDtl_Impl implements CmMrDwnDtl, FrameworkBusinessEntity<CmMrDwnDtl> {

	/**
	 * Static, so one value serves every instance of this class; getPersistenceStrategy fills it
	 * lazily from whichever instance calls first.
	 */
	private static PersistenceStrategy _persistenceStrategy;

	// Attributes
	private CmMrDwnDtl_Id id;
	private java.lang.String binderInitName;
	private java.lang.String meterConfigurationType;
	private java.lang.String binderMrSeq;
	private java.lang.String badgeNumber;
	private MeterStatusLookup meterStatus;
	private java.lang.String idType;
	private java.lang.String accountId;
	private java.lang.String entityName;
	private java.lang.String address1;
	private com.norritec.base.api.datatypes.DateTime readDateTime;
	/**
	 * Register readings are held as ICU BigDecimal, while the regReadDtl fields below are
	 * BigInteger; getDTO and setAbstractDTOValues pass each one straight through, so each type
	 * must match the matching DTO accessor.
	 */
	private com.ibm.icu.math.BigDecimal regReadKWH;
	private com.ibm.icu.math.BigDecimal regReadKvah;
	private com.ibm.icu.math.BigDecimal regReadKva;
	private com.ibm.icu.math.BigDecimal regReadKw;
	private java.lang.String meterReaderRemark;
	private ServicePointStatusLookup servicePointStatus;
	private java.lang.String meterReadSource;
	/**
	 * The ok-prefixed fields pair with the unprefixed readings above and are copied to and from
	 * the DTO in the same way.
	 */
	private com.ibm.icu.math.BigDecimal okRegReadKvah;
	private com.ibm.icu.math.BigDecimal okRegReadKva;
	private com.ibm.icu.math.BigDecimal okRegReadKwh;
	private com.ibm.icu.math.BigDecimal okRegReadKw;
	private java.lang.String okMeterReaderRemark;
	private com.norritec.base.api.datatypes.DateTime okReadDateTime;
	private java.lang.String meterReadId;
	private java.lang.String seasonalFlag;
	private java.lang.String personIdNumber;
	private java.math.BigInteger regReadDtlKwh;
	private java.math.BigInteger regReadDtlKw;
	private java.math.BigInteger regReadDtlKva;
	private java.math.BigInteger regReadDtlKvah;
	private java.lang.String okMeterReadId;

	public CmMrDwnDtl_Per() {
		super();
		// Records freshness information at construction, so the verifyFreshState calls made by
		// later getters have a baseline to check against.
		storePersistentFreshnessInfo(this);
	}

	public PersistenceStrategy getPersistenceStrategy() {
		// Unsynchronized lazy check; once set, the first result is returned for this and every
		// later instance.
		if (_persistenceStrategy == null) {
			_persistenceStrategy = determinePersistenceStrategy(this);
		}
		return _persistenceStrategy;
	}

	/**
	 * Each subclass must provide access to the id.
	 */
	public CmMrDwnDtl_Id getId() {
		return id;
	}

	/**
	 * Populate the id field.
	 */
	public void setId(CmMrDwnDtl_Id newId) {
		id = newId;
	}

	/*
	 * @return java.lang.String
	 */
	public java.lang.String getBinderInitName() {
		// Every getter checks freshness before reading its field, while the setters below skip
		// that check and store the value as given, with no null or length test.
		verifyFreshState();
		return binderInitName;
	}

	/**
	 * @param java.lang.String
	 *            value
	 */
	public void setBinderInitName(java.lang.String value) {
		// Plain assignment; a setter changes only this object's field, and the value reaches the
		// backend only through the DTO path in setAbstractDTOValues.
		binderInitName = value;
	}

	/*
	 * @return java.lang.String
	 */
	public java.lang.String getMeterConfigurationType() {
		verifyFreshState();
		return meterConfigurationType;
	}

	/**
	 * @param java.lang.String
	 *            value
	 */
	public void setMeterConfigurationType(java.lang.String value) {
		meterConfigurationType = value;
	}

	/*
	 * @return java.lang.String
	 */
	public java.lang.String getBinderMrSeq() {
		verifyFreshState();
		return binderMrSeq;
	}

	/**
	 * @param java.lang.String
	 *            value
	 */
	public void setBinderMrSeq(java.lang.String value) {
		binderMrSeq = value;
	}

	/*
	 * @return java.lang.String
	 */
	public java.lang.String getBadgeNumber() {
		verifyFreshState();
		return badgeNumber;
	}

	/**
	 * @param java.lang.String
	 *            value
	 */
	public void setBadgeNumber(java.lang.String value) {
		badgeNumber = value;
	}

	/*
	 * @return MeterStatusLookup
	 */
	public MeterStatusLookup getMeterStatus() {
		verifyFreshState();
		return meterStatus;
	}

	/**
	 * @param MeterStatusLookup
	 *            value
	 */
	public void setMeterStatus(MeterStatusLookup value) {
		meterStatus = value;
	}

	/*
	 * @return java.lang.String
	 */
	public java.lang.String getIdType() {
		verifyFreshState();
		return idType;
	}

	/**
	 * @param java.lang.String
	 *            value
	 */
	public void setIdType(java.lang.String value) {
		idType = value;
	}

	/*
	 * @return java.lang.String
	 */
	public java.lang.String getAccountId() {
		verifyFreshState();
		return accountId;
	}

	/**
	 * @param java.lang.String
	 *            value
	 */
	public void setAccountId(java.lang.String value) {
		accountId = value;
	}

	/*
	 * @return java.lang.String
	 */
	public java.lang.String getEntityName() {
		verifyFreshState();
		return entityName;
	}

	/**
	 * @param java.lang.String
	 *            value
	 */
	public void setEntityName(java.lang.String value) {
		entityName = value;
	}

	/*
	 * @return java.lang.String
	 */
	public java.lang.String getAddress1() {
		verifyFreshState();
		return address1;
	}

	/**
	 * @param java.lang.String
	 *            value
	 */
	public void setAddress1(java.lang.String value) {
		address1 = value;
	}

	/*
	 * @return com.norritec.base.api.datatypes.DateTime
	 */
	public com.norritec.base.api.datatypes.DateTime getReadDateTime() {
		verifyFreshState();
		return readDateTime;
	}

	/**
	 * @param com.norritec.base.api.datatypes.DateTime
	 *            value
	 */
	public void setReadDateTime(com.norritec.base.api.datatypes.DateTime value) {
		readDateTime = value;
	}

	/*
	 * @return com.ibm.icu.math.BigDecimal
	 */
	public com.ibm.icu.math.BigDecimal getRegReadKWH() {
		verifyFreshState();
		return regReadKWH;
	}

	/**
	 * @param com.ibm.icu.math.BigDecimal
	 *            value
	 */
	public void setRegReadKWH(com.ibm.icu.math.BigDecimal value) {
		regReadKWH = value;
	}

	/*
	 * @return com.ibm.icu.math.BigDecimal
	 */
	public com.ibm.icu.math.BigDecimal getRegReadKvah() {
		verifyFreshState();
		return regReadKvah;
	}

	/**
	 * @param com.ibm.icu.math.BigDecimal
	 *            value
	 */
	public void setRegReadKvah(com.ibm.icu.math.BigDecimal value) {
		regReadKvah = value;
	}

	/*
	 * @return com.ibm.icu.math.BigDecimal
	 */
	public com.ibm.icu.math.BigDecimal getRegReadKva() {
		verifyFreshState();
		return regReadKva;
	}

	/**
	 * @param com.ibm.icu.math.BigDecimal
	 *            value
	 */
	public void setRegReadKva(com.ibm.icu.math.BigDecimal value) {
		regReadKva = value;
	}

	/*
	 * @return com.ibm.icu.math.BigDecimal
	 */
	public com.ibm.icu.math.BigDecimal getRegReadKw() {
		verifyFreshState();
		return regReadKw;
	}

	/**
	 * @param com.ibm.icu.math.BigDecimal
	 *            value
	 */
	public void setRegReadKw(com.ibm.icu.math.BigDecimal value) {
		regReadKw = value;
	}

	/*
	 * @return java.lang.String
	 */
	public java.lang.String getMeterReaderRemark() {
		verifyFreshState();
		return meterReaderRemark;
	}

	/**
	 * @param java.lang.String
	 *            value
	 */
	public void setMeterReaderRemark(java.lang.String value) {
		meterReaderRemark = value;
	}

	/*
	 * @return ServicePointStatusLookup
	 */
	public ServicePointStatusLookup getServicePointStatus() {
		verifyFreshState();
		return servicePointStatus;
	}

	/**
	 * @param ServicePointStatusLookup
	 *            value
	 */
	public void setServicePointStatus(ServicePointStatusLookup value) {
		servicePointStatus = value;
	}

	/*
	 * @return java.lang.String
	 */
	public java.lang.String getMeterReadSource() {
		verifyFreshState();
		return meterReadSource;
	}

	/**
	 * @param java.lang.String
	 *            value
	 */
	public void setMeterReadSource(java.lang.String value) {
		meterReadSource = value;
	}

	/*
	 * @return com.ibm.icu.math.BigDecimal
	 */
	public com.ibm.icu.math.BigDecimal getOkRegReadKvah() {
		verifyFreshState();
		return okRegReadKvah;
	}

	/**
	 * @param com.ibm.icu.math.BigDecimal
	 *            value
	 */
	public void setOkRegReadKvah(com.ibm.icu.math.BigDecimal value) {
		okRegReadKvah = value;
	}

	/*
	 * @return com.ibm.icu.math.BigDecimal
	 */
	public com.ibm.icu.math.BigDecimal getOkRegReadKva() {
		verifyFreshState();
		return okRegReadKva;
	}

	/**
	 * @param com.ibm.icu.math.BigDecimal
	 *            value
	 */
	public void setOkRegReadKva(com.ibm.icu.math.BigDecimal value) {
		okRegReadKva = value;
	}

	/*
	 * @return com.ibm.icu.math.BigDecimal
	 */
	public com.ibm.icu.math.BigDecimal getOkRegReadKwh() {
		verifyFreshState();
		return okRegReadKwh;
	}

	/**
	 * @param com.ibm.icu.math.BigDecimal
	 *            value
	 */
	public void setOkRegReadKwh(com.ibm.icu.math.BigDecimal value) {
		okRegReadKwh = value;
	}

	/*
	 * @return com.ibm.icu.math.BigDecimal
	 */
	public com.ibm.icu.math.BigDecimal getOkRegReadKw() {
		verifyFreshState();
		return okRegReadKw;
	}

	/**
	 * @param com.ibm.icu.math.BigDecimal
	 *            value
	 */
	public void setOkRegReadKw(com.ibm.icu.math.BigDecimal value) {
		okRegReadKw = value;
	}

	/*
	 * @return java.lang.String
	 */
	public java.lang.String getOkMeterReaderRemark() {
		verifyFreshState();
		return okMeterReaderRemark;
	}

	/**
	 * @param java.lang.String
	 *            value
	 */
	public void setOkMeterReaderRemark(java.lang.String value) {
		okMeterReaderRemark = value;
	}

	/*
	 * @return com.norritec.base.api.datatypes.DateTime
	 */
	public com.norritec.base.api.datatypes.DateTime getOkReadDateTime() {
		verifyFreshState();
		return okReadDateTime;
	}

	/**
	 * @param com.norritec.base.api.datatypes.DateTime
	 *            value
	 */
	public void setOkReadDateTime(com.norritec.base.api.datatypes.DateTime value) {
		okReadDateTime = value;
	}

	/*
	 * @return java.lang.String
	 */
	public java.lang.String getMeterReadId() {
		verifyFreshState();
		return meterReadId;
	}

	/**
	 * @param java.lang.String
	 *            value
	 */
	public void setMeterReadId(java.lang.String value) {
		meterReadId = value;
	}

	/*
	 * @return java.lang.String
	 */
	public java.lang.String getSeasonalFlag() {
		verifyFreshState();
		return seasonalFlag;
	}

	/**
	 * @param java.lang.String
	 *            value
	 */
	public void setSeasonalFlag(java.lang.String value) {
		seasonalFlag = value;
	}

	/*
	 * @return java.lang.String
	 */
	public java.lang.String getPersonIdNumber() {
		verifyFreshState();
		return personIdNumber;
	}

	/**
	 * @param java.lang.String
	 *            value
	 */
	public void setPersonIdNumber(java.lang.String value) {
		personIdNumber = value;
	}

	/*
	 * @return java.math.BigInteger
	 */
	public java.math.BigInteger getRegReadDtlKwh() {
		verifyFreshState();
		return regReadDtlKwh;
	}

	/**
	 * @param java.math.BigInteger
	 *            value
	 */
	public void setRegReadDtlKwh(java.math.BigInteger value) {
		regReadDtlKwh = value;
	}

	/*
	 * @return java.math.BigInteger
	 */
	public java.math.BigInteger getRegReadDtlKw() {
		verifyFreshState();
		return regReadDtlKw;
	}

	/**
	 * @param java.math.BigInteger
	 *            value
	 */
	public void setRegReadDtlKw(java.math.BigInteger value) {
		regReadDtlKw = value;
	}

	/*
	 * @return java.math.BigInteger
	 */
	public java.math.BigInteger getRegReadDtlKva() {
		verifyFreshState();
		return regReadDtlKva;
	}

	/**
	 * @param java.math.BigInteger
	 *            value
	 */
	public void setRegReadDtlKva(java.math.BigInteger value) {
		regReadDtlKva = value;
	}

	/*
	 * @return java.math.BigInteger
	 */
	public java.math.BigInteger getRegReadDtlKvah() {
		verifyFreshState();
		return regReadDtlKvah;
	}

	/**
	 * @param java.math.BigInteger
	 *            value
	 */
	public void setRegReadDtlKvah(java.math.BigInteger value) {
		regReadDtlKvah = value;
	}

	/*
	 * @return java.lang.String
	 */
	public java.lang.String getOkMeterReadId() {
		verifyFreshState();
		return okMeterReadId;
	}

	/**
	 * @param java.lang.String
	 *            value
	 */
	public void setOkMeterReadId(java.lang.String value) {
		okMeterReadId = value;
	}

	/**
	 * All work is passed to setDTOEtc from the base classes.
	 */
	public void setDTO(DataTransferObject<CmMrDwnDtl> dto) {
		setDTOEtc(dto);
	}

	/**
	 * Builds a new DTO on every call, field by field in declaration order; a field added to the
	 * entity must also be added here and in setAbstractDTOValues, or it is lost on a round trip.
	 */
	public CmMrDwnDtl_DTO getDTO() {
		// Checked once up front because the fields below are read directly rather than through the
		// checking getters.
		verifyFreshState();
		CmMrDwnDtl_DTO dto = new CmMrDwnDtl_DTO();
		dto.setId(id);
		dto.setBinderInitName(binderInitName);
		dto.setMeterConfigurationType(meterConfigurationType);
		dto.setBinderMrSeq(binderMrSeq);
		dto.setBadgeNumber(badgeNumber);
		dto.setMeterStatus(meterStatus);
		dto.setIdType(idType);
		dto.setAccountId(accountId);
		dto.setEntityName(entityName);
		dto.setAddress1(address1);
		dto.setReadDateTime(readDateTime);
		dto.setRegReadKWH(regReadKWH);
		dto.setRegReadKvah(regReadKvah);
		dto.setRegReadKva(regReadKva);
		dto.setRegReadKw(regReadKw);
		dto.setMeterReaderRemark(meterReaderRemark);
		dto.setServicePointStatus(servicePointStatus);
		dto.setMeterReadSource(meterReadSource);
		dto.setOkRegReadKvah(okRegReadKvah);
		dto.setOkRegReadKva(okRegReadKva);
		dto.setOkRegReadKwh(okRegReadKwh);
		dto.setOkRegReadKw(okRegReadKw);
		dto.setOkMeterReaderRemark(okMeterReaderRemark);
		dto.setOkReadDateTime(okReadDateTime);
		dto.setMeterReadId(meterReadId);
		dto.setSeasonalFlag(seasonalFlag);
		dto.setPersonIdNumber(personIdNumber);
		dto.setRegReadDtlKwh(regReadDtlKwh);
		dto.setRegReadDtlKw(regReadDtlKw);
		dto.setRegReadDtlKva(regReadDtlKva);
		dto.setRegReadDtlKvah(regReadDtlKvah);
		dto.setOkMeterReadId(okMeterReadId);
		return dto;
	}

	public java.lang.String entityName() {
		// Name passed to validateIdOnAdd in setAbstractDTOValues; it follows the same form as the
		// header's "cmMrDwnHdr".
		return "cmMrDwnDtl";
	}

	public CmMrDwnHdr fetchIdDwnld() {
		// Reads through the id, so calling this on a row whose id is still null throws
		// NullPointerException.
		return getId().getDwnld();
	}

	public Meter fetchIdMeter() {
		// Same as fetchIdDwnld: requires a non-null id.
		return getId().getMeter();
	}

	/**
	 * Returns the lists that own this row: the header's detail collection when the id names a
	 * header, otherwise an empty list, never null.
	 */
	public final List<SimpleEntityList<CmMrDwnDtl>> getOwningLists() {
		List<SimpleEntityList<CmMrDwnDtl>> owners = new ArrayList<>();
		// Needs a non-null id; a header that resolves to null simply leaves the list empty.
		CmMrDwnHdr myCmMrDwnHdr = getId().getDwnld();
		if (myCmMrDwnHdr != null) {
			owners.add(myCmMrDwnHdr.getCmMrDwnDtls());
		}
		return owners;
	}

	/**
	 * Copies the DTO values into this entity; returns the previous state when
	 * an existing entity is changed with change handling enabled, otherwise null.
	 */
	public DataTransferObject<CmMrDwnDtl> setAbstractDTOValues(DataTransferObject<CmMrDwnDtl> newDto) {
		// The cast assumes the caller passes this entity's own DTO type; any other DTO fails here
		// with ClassCastException.
		CmMrDwnDtl_DTO dto = (CmMrDwnDtl_DTO) newDto;
		// A row counts as new when it has no id or a null-valued one; for example, an entity
		// created from a DTO whose id was never set takes the add branch.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();
		CmMrDwnDtl_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old state is captured only when an existing row changes with change handling
		// enabled; an add, or a change with handling disabled, makes the method return null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// Taken before the prepare and backend steps so the snapshot holds the values from
			// before this change.
			oldDTO = getDTO();
		}
		// The prepare hook sees the new DTO before the backend is updated or any field here is
		// overwritten.
		performPrepareAddOrChange(beingAdded, this, newDto);
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// The backend is updated with the new DTO before this entity's own fields are replaced.
		persistenceStrategy.updatePersistentBackendForChange(dto);
		// Freshness is checked again after the backend update and before the fields are read or
		// replaced.
		verifyFreshState();
		CmMrDwnDtl_Id proposedId = dto.getId();
		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A missing id is turned into CmMrDwnDtl_Id.NULL, so validation never receives null.
			validateIdOnAdd(entityName(), proposedId == null ? CmMrDwnDtl_Id.NULL : proposedId);
		}
		// Fields are replaced only when the strategy allows it; otherwise the entity keeps its
		// previous values even though the backend update above ran.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-valued id is stored as null; for example, if proposedId.isNull() is true, id
			// becomes null and the next call again takes the add branch.
			id = proposedId != null && !proposedId.isNull() ? proposedId : null;
			binderInitName = dto.getBinderInitName();
			meterConfigurationType = dto.getMeterConfigurationType();
			binderMrSeq = dto.getBinderMrSeq();
			badgeNumber = dto.getBadgeNumber();
			meterStatus = dto.getMeterStatus();
			idType = dto.getIdType();
			accountId = dto.getAccountId();
			entityName = dto.getEntityName();
			address1 = dto.getAddress1();
			readDateTime = dto.getReadDateTime();
			regReadKWH = dto.getRegReadKWH();
			regReadKvah = dto.getRegReadKvah();
			regReadKva = dto.getRegReadKva();
			regReadKw = dto.getRegReadKw();
			meterReaderRemark = dto.getMeterReaderRemark();
			servicePointStatus = dto.getServicePointStatus();
			meterReadSource = dto.getMeterReadSource();
			okRegReadKvah = dto.getOkRegReadKvah();
			okRegReadKva = dto.getOkRegReadKva();
			okRegReadKwh = dto.getOkRegReadKwh();
			okRegReadKw = dto.getOkRegReadKw();
			okMeterReaderRemark = dto.getOkMeterReaderRemark();
			okReadDateTime = dto.getOkReadDateTime();
			meterReadId = dto.getMeterReadId();
			seasonalFlag = dto.getSeasonalFlag();
			personIdNumber = dto.getPersonIdNumber();
			regReadDtlKwh = dto.getRegReadDtlKwh();
			regReadDtlKw = dto.getRegReadDtlKw();
			regReadDtlKva = dto.getRegReadDtlKva();
			regReadDtlKvah = dto.getRegReadDtlKvah();
			okMeterReadId = dto.getOkMeterReadId();
		}
		// Null unless the snapshot branch above ran.
		return oldDTO;
	}

}
