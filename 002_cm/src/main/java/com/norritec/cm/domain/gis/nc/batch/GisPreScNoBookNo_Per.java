/*
 * Holds the persistent state of one record keyed by a composite id (service connection number and
 * book number), made of GIS-related string fields and a migration date. Each property getter
 * checks freshness before it reads its field, while setters assign directly. getDTO takes a
 * snapshot of every field into a new DTO. setAbstractDTOValues runs a fixed sequence: optional old
 * snapshot, prepare hook, backend update through the persistence strategy, then optional copy of
 * the DTO values back into the fields. The strategy is resolved lazily and cached in a static
 * field that every instance shares.
 */
package com.norritec.cm.domain.gis.nc.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * PERSISTENT Class for GisPreScNoBookNo
 */
public abstract class GisPreScNoBookNo_Per extends GisPreScNoBookNo_Impl implements GisPreScNoBookNo,
		FrameworkBusinessEntity<GisPreScNoBookNo> {

	/**
	 * Freshness information is stored right after the superclass constructor has run, so it is in
	 * place before any getter calls verifyFreshState.
	 */
	public GisPreScNoBookNo_Per() {
		super();

		storePersistentFreshnessInfo(this);
	}

	/**
	 * The strategy is determined on the first call and kept in the static field, so every later
	 * instance reuses the strategy found for the first caller.
	 */
	public PersistenceStrategy getPersistenceStrategy() {

		if (_persistenceStrategy == null) {
			_persistenceStrategy = determinePersistenceStrategy(this);
		}

		return _persistenceStrategy;
	}

	/* (non-Javadoc)
	 * @see com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo#getId()
	 */
	@Override
	public GisPreScNoBookNo_Id getId() {
		// Unlike the property getters, this does not call verifyFreshState, so the key can be read
		// without the freshness check.
		return id;
	}

	/**
	 * No validation happens here; setAbstractDTOValues treats a null id or an id whose isNull() is
	 * true as a new record being added.
	 */
	public void setId(GisPreScNoBookNo_Id newId) {
		this.id = newId;
	}

	/* (non-Javadoc)
	 * @see com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo#getAccountId()
	 */
	@Override
	public String getAccountId() {
		// Every property getter follows this pattern of checking freshness before it returns the
		// field. The setters skip the check.
		verifyFreshState();
		return this.accountId;
	}

	public void setAccountId(String value) {
		this.accountId = value;
	}

	/* (non-Javadoc)
	 * @see com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo#getAction()
	 */
	@Override
	public String getAction() {
		verifyFreshState();
		return this.action;
	}

	public void setAction(String value) {
		this.action = value;
	}

	/* (non-Javadoc)
	 * @see com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo#getBuildingId()
	 */
	@Override
	public String getBuildingId() {
		verifyFreshState();
		return this.buildingId;
	}

	public void setBuildingId(String value) {
		this.buildingId = value;
	}

	/* (non-Javadoc)
	 * @see com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo#getCinNumber()
	 */
	@Override
	public String getCinNumber() {
		verifyFreshState();
		return this.cinNumber;
	}

	public void setCinNumber(String value) {
		this.cinNumber = value;
	}

	/* (non-Javadoc)
	 * @see com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo#getDivision()
	 */
	@Override
	public String getDivision() {
		verifyFreshState();
		return this.division;
	}

	public void setDivision(String value) {
		this.division = value;
	}

	/* (non-Javadoc)
	 * @see com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo#getDivisionCode()
	 */
	@Override
	public String getDivisionCode() {
		verifyFreshState();
		return this.divisionCode;
	}

	public void setDivisionCode(String value) {
		this.divisionCode = value;
	}

	/* (non-Javadoc)
	 * @see com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo#getDtNumber()
	 */
	@Override
	public String getDtNumber() {
		verifyFreshState();
		return this.dtNumber;
	}

	public void setDtNumber(String value) {
		this.dtNumber = value;
	}

	/* (non-Javadoc)
	 * @see com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo#getDtrName()
	 */
	@Override
	public String getDtrName() {
		verifyFreshState();
		return this.dtrName;
	}

	public void setDtrName(String value) {
		this.dtrName = value;
	}

	/* (non-Javadoc)
	 * @see com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo#getFeederCode()
	 */
	@Override
	public String getFeederCode() {
		verifyFreshState();
		return this.feederCode;
	}

	public void setFeederCode(String value) {
		this.feederCode = value;
	}

	/* (non-Javadoc)
	 * @see com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo#getGroupCd()
	 */
	@Override
	public String getGroupCd() {
		verifyFreshState();
		return this.groupCd;
	}

	public void setGroupCd(String value) {
		this.groupCd = value;
	}

	/* (non-Javadoc)
	 * @see com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo#getKNO()
	 */
	@Override
	public String getKNO() {
		verifyFreshState();
		return this.KNO;
	}

	public void setKNO(String value) {
		this.KNO = value;
	}

	/* (non-Javadoc)
	 * @see com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo#getMigrationDate()
	 */
	@Override
	public Date getMigrationDate() {
		verifyFreshState();
		return this.migrationDate;
	}

	public void setMigrationDate(Date value) {
		this.migrationDate = value;
	}

	/* (non-Javadoc)
	 * @see com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo#getPloeNumber()
	 */
	@Override
	public String getPloeNumber() {
		verifyFreshState();
		return this.ploeNumber;
	}

	public void setPloeNumber(String value) {
		this.ploeNumber = value;
	}

	/* (non-Javadoc)
	 * @see com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo#getRemark()
	 */
	@Override
	public String getRemark() {
		verifyFreshState();
		return this.remark;
	}

	public void setRemark(String value) {
		this.remark = value;
	}

	/* (non-Javadoc)
	 * @see com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo#getServicePointId()
	 */
	@Override
	public String getServicePointId() {
		verifyFreshState();
		return this.servicePointId;
	}

	public void setServicePointId(String value) {
		this.servicePointId = value;
	}

	/* (non-Javadoc)
	 * @see com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo#getAliasStatusDescr()
	 */
	@Override
	public String getAliasStatusDescr() {
		verifyFreshState();
		return this.aliasStatusDescr;
	}

	public void setAliasStatusDescr(String value) {
		this.aliasStatusDescr = value;
	}

	/* (non-Javadoc)
	 * @see com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo#getSubDivisionCode()
	 */
	@Override
	public String getSubDivisionCode() {
		verifyFreshState();
		return this.subDivisionCode;
	}

	public void setSubDivisionCode(String value) {
		this.subDivisionCode = value;
	}

	/* (non-Javadoc)
	 * @see com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo#getSubStationCode()
	 */
	@Override
	public String getSubStationCode() {
		verifyFreshState();
		return this.subStationCode;
	}

	public void setSubStationCode(String value) {
		this.subStationCode = value;
	}

	/* (non-Javadoc)
	 * @see com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo#setDTO(com.norritec.base.api.DataTransferObject)
	 */
	@Override
	public void setDTO(DataTransferObject<GisPreScNoBookNo> dto) {
		// Delegates entirely to the inherited setDTOEtc.
		setDTOEtc(dto);
	}

	/* (non-Javadoc)
	 * @see com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo#getDTO()
	 */
	@Override
	public GisPreScNoBookNo_DTO getDTO() {

		// Freshness is checked once here, and the copies below read the fields directly instead of
		// calling the getters.
		verifyFreshState();

		// Create new dto.
		GisPreScNoBookNo_DTO dto = new GisPreScNoBookNo_DTO();

		// Populate the property values.
		dto.setId(this.id);
		dto.setAccountId(this.accountId);
		dto.setAction(this.action);
		dto.setBuildingId(this.buildingId);
		dto.setCinNumber(this.cinNumber);
		dto.setDivision(this.division);
		dto.setDivisionCode(this.divisionCode);
		dto.setDtNumber(this.dtNumber);
		dto.setDtrName(this.dtrName);
		dto.setFeederCode(this.feederCode);
		dto.setGroupCd(this.groupCd);
		dto.setKNO(this.KNO);
		dto.setMigrationDate(this.migrationDate);
		dto.setPloeNumber(this.ploeNumber);
		dto.setRemark(this.remark);
		dto.setServicePointId(this.servicePointId);
		dto.setAliasStatusDescr(this.aliasStatusDescr);
		dto.setSubDivisionCode(this.subDivisionCode);
		dto.setSubStationCode(this.subStationCode);

		return dto;
	}

	/**
	 * This name is passed to validateIdOnAdd when a new record's id is checked.
	 */
	public String entityName() {
		return "gisPreScNoBookNo";
	}

	/**
	 * Goes through getId(), so this throws NullPointerException when no id has been set.
	 */
	public String fetchIdServiceConnNo() {
		return getId().getServiceConnNo();
	}

	public String fetchIdBookno() {
		return getId().getBookno();
	}

	@Override
	public void delete() {
		// Delegates to the inherited executeDelete.
		executeDelete();
	}

	/**
	 * Returns the pre-change snapshot, or null for an add or when change handling is disabled.
	 */
	public DataTransferObject<GisPreScNoBookNo> setAbstractDTOValues(DataTransferObject<GisPreScNoBookNo> newDto) {

		// Throws ClassCastException if the DTO passed in is not a GisPreScNoBookNo_DTO.
		GisPreScNoBookNo_DTO dto = (GisPreScNoBookNo_DTO) newDto;

		// For example, a freshly constructed instance has a null id and takes the add path, while
		// a record loaded with a key takes the change path.
		boolean beingAdded = ((this.id == null) || this.id.isNull());

		verifyFreshState();

		GisPreScNoBookNo_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The snapshot is taken before the prepare hook and the backend update run, so it reflects
		// the values as they stood before this change.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		// The prepare hook receives the new DTO before anything is written to the backend.
		performPrepareAddOrChange(beingAdded, this, newDto);

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

		// The backend is updated from the DTO first, and freshness is verified again afterwards
		// before the fields are touched.
		persistenceStrategy.updatePersistentBackendForChange(dto);
		verifyFreshState();

		GisPreScNoBookNo_Id proposedId = (GisPreScNoBookNo_Id) dto.getId();
		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null proposed id is replaced by GisPreScNoBookNo_Id.NULL, so validateIdOnAdd
			// always receives a non-null id.
			validateIdOnAdd(this.entityName(), proposedId == null ? GisPreScNoBookNo_Id.NULL : proposedId);
		}
		/*
		 * Method to set the underlying "stored" entity values from the DTO (e.g. when mapping to privately held fields)
		 */
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-valued id is stored as null, which keeps the beingAdded test above consistent
			// on the next call.
			this.id = proposedId == null || proposedId.isNull() ? null : proposedId;
			this.accountId = dto.getAccountId();
			this.action = dto.getAction();
			this.buildingId = dto.getBuildingId();
			this.cinNumber = dto.getCinNumber();
			this.division = dto.getDivision();
			this.divisionCode = dto.getDivisionCode();
			this.dtNumber = dto.getDtNumber();
			this.dtrName = dto.getDtrName();
			this.feederCode = dto.getFeederCode();
			this.groupCd = dto.getGroupCd();
			this.KNO = dto.getKNO();
			this.migrationDate = dto.getMigrationDate();
			this.ploeNumber = dto.getPloeNumber();
			this.remark = dto.getRemark();
			this.servicePointId = dto.getServicePointId();
			this.aliasStatusDescr = dto.getAliasStatusDescr();
			this.subDivisionCode = dto.getSubDivisionCode();
			this.subStationCode = dto.getSubStationCode();
		}
		// oldDTO is still null here if the snapshot step was skipped.
		return oldDTO;
	}

	//Instance variables 
	private static PersistenceStrategy _persistenceStrategy;

	/**
	 * The key exposes its parts through fetchIdServiceConnNo and fetchIdBookno.
	 */
	private GisPreScNoBookNo_Id id;
	private String accountId;
	private String action;
	private String buildingId;
	private String cinNumber;
	private String division;
	private String divisionCode;
	private String dtNumber;
	private String dtrName;
	private String feederCode;
	private String groupCd;
	private String KNO;
	private Date migrationDate;
	private String ploeNumber;
	private String remark;
	private String servicePointId;
	private String aliasStatusDescr;
	private String subDivisionCode;
	private String subStationCode;

}
