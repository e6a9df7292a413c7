/*
 * Field-backed gisPreKno entity that replaces the throwing members of GisPreKno_Gen with stored
 * column values. Column getters call verifyFreshState before reading, while setters and getId
 * touch the field directly. getDTO copies every field into a new GisPreKno_DTO.
 * setAbstractDTOValues runs an add or change: it snapshots the old state, calls
 * performPrepareAddOrChange, hands the DTO to the persistence strategy, and then copies the DTO
 * into the fields when the strategy allows, returning the snapshot. The strategy is cached in a
 * static field shared by all instances.
 */
package com.norritec.cm.domain.gis.nc.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public abstract class GisPreKno_Per extends GisPreKno_Impl implements GisPreKno,
		FrameworkBusinessEntity<GisPreKno> {
	/**
	 * Because this field is static, the first non-null determinePersistenceStrategy result is
	 * reused by every instance of this class and its subclasses.
	 */
	private static PersistenceStrategy _persistenceStrategy;
	private GisPreKno_Id id;
	private String accountId;
	private String action;
	private String bookno;
	private String buildingId;
	private String cinNumber;
	private String division;
	private String divisionCode;
	private String dtNumber;
	private String dtrName;
	private String feederCode;
	private String groupCd;
	private Date migrationDate;
	private String ploeNumber;
	private String remark;
	private String serviceConnNo;
	private String servicePointId;
	private String aliasStatusDescr;
	private String subDivisionCode;
	private String subStationCode;

	/**
	 * Records freshness info for the new instance as it is constructed, before any getter's
	 * verifyFreshState runs.
	 */
	public GisPreKno_Per() {
		this.storePersistentFreshnessInfo(this);
	}

	/**
	 * Calls determinePersistenceStrategy only while the cache is null, so a null result is retried
	 * on the next call.
	 */
	public PersistenceStrategy getPersistenceStrategy() {
		if (_persistenceStrategy == null) {
			_persistenceStrategy = this.determinePersistenceStrategy(this);
		}
		return _persistenceStrategy;
	}

	/**
	 * Reads the id without calling verifyFreshState, unlike the column getters.
	 */
	public GisPreKno_Id getId() {
		return this.id;
	}

	public void setId(GisPreKno_Id newId) {
		this.id = newId;
	}

	public String getAccountId() {
		this.verifyFreshState();
		return this.accountId;
	}

	/**
	 * Column setters only assign the field. They make no freshness check, no
	 * performPrepareAddOrChange call and no persistence strategy call.
	 */
	public void setAccountId(String value) {
		this.accountId = value;
	}

	public String getAction() {
		this.verifyFreshState();
		return this.action;
	}

	public void setAction(String value) {
		this.action = value;
	}

	public String getBookno() {
		this.verifyFreshState();
		return this.bookno;
	}

	public void setBookno(String value) {
		this.bookno = value;
	}

	public String getBuildingId() {
		this.verifyFreshState();
		return this.buildingId;
	}

	public void setBuildingId(String value) {
		this.buildingId = value;
	}

	public String getCinNumber() {
		this.verifyFreshState();
		return this.cinNumber;
	}

	public void setCinNumber(String value) {
		this.cinNumber = value;
	}

	public String getDivision() {
		this.verifyFreshState();
		return this.division;
	}

	public void setDivision(String value) {
		this.division = value;
	}

	public String getDivisionCode() {
		this.verifyFreshState();
		return this.divisionCode;
	}

	public void setDivisionCode(String value) {
		this.divisionCode = value;
	}

	public String getDtNumber() {
		this.verifyFreshState();
		return this.dtNumber;
		}

	public void setDtNumber(String value) {
		this.dtNumber = value;
	}

	public String getDtrName() {
		this.verifyFreshState();
		return this.dtrName;
	}

	public void setDtrName(String value) {
		this.dtrName = value;
	}

	public String getFeederCode() {
		this.verifyFreshState();
		return this.feederCode;
	}

	public void setFeederCode(String value) {
		this.feederCode = value;
	}

	public String getGroupCd() {
		this.verifyFreshState();
		return this.groupCd;
	}

	public void setGroupCd(String value) {
		this.groupCd = value;
	}

	public Date getMigrationDate() {
		this.verifyFreshState();
		return this.migrationDate;
	}

	public void setMigrationDate(Date value) {
		this.migrationDate = value;
	}

	public String getPloeNumber() {
		this.verifyFreshState();
		return this.ploeNumber;
	}

	public void setPloeNumber(String value) {
		this.ploeNumber = value;
	}

	public String getRemark() {
		this.verifyFreshState();
		return this.remark;
	}

	public void setRemark(String value) {
		this.remark = value;
	}

	public String getServiceConnNo() {
		this.verifyFreshState();
		return this.serviceConnNo;
	}

	public void setServiceConnNo(String value) {
		this.serviceConnNo = value;
	}

	public String getServicePointId() {
		this.verifyFreshState();
		return this.servicePointId;
	}

	public void setServicePointId(String value) {
		this.servicePointId = value;
	}

	public String getAliasStatusDescr() {
		this.verifyFreshState();
		return aliasStatusDescr;
	}

	public void setAliasStatusDescr(String value) {
		this.aliasStatusDescr = value;
	}

	public String getSubDivisionCode() {
		this.verifyFreshState();
		return subDivisionCode;
	}

	public void setSubDivisionCode(String value) {
		this.subDivisionCode = value;
	}

	public String getSubStationCode() {
		this.verifyFreshState();
		return subStationCode;
	}

	public void setSubStationCode(String value) {
		this.subStationCode = value;
	}

	public void setDTO(DataTransferObject<GisPreKno> dto) {
		this.setDTOEtc(dto);
	}

	/**
	 * Checks freshness once, then copies each field reference, including a possibly null id, into
	 * a new DTO. Later setter calls therefore do not change a DTO already returned.
	 */
	public GisPreKno_DTO getDTO() {
		this.verifyFreshState();
		GisPreKno_DTO dto = new GisPreKno_DTO();
		dto.setId(this.id);
		dto.setAccountId(this.accountId);
		dto.setAction(this.action);
		dto.setBookno(this.bookno);
		dto.setBuildingId(this.buildingId);
		dto.setCinNumber(this.cinNumber);
		dto.setDivision(this.division);
		dto.setDivisionCode(this.divisionCode);
		dto.setDtNumber(this.dtNumber);
		dto.setDtrName(this.dtrName);
		dto.setFeederCode(this.feederCode);
		dto.setGroupCd(this.groupCd);
		dto.setMigrationDate(this.migrationDate);
		dto.setPloeNumber(this.ploeNumber);
		dto.setRemark(this.remark);
		dto.setServiceConnNo(this.serviceConnNo);
		dto.setServicePointId(this.servicePointId);
		dto.setAliasStatusDescr(this.aliasStatusDescr);
		dto.setSubDivisionCode(this.subDivisionCode);
		dto.setSubStationCode(this.subStationCode);
		return dto;
	}

	/**
	 * Same entity name as GisPreKno_Id.getEntityName, and it is passed to validateIdOnAdd.
	 */
	public String entityName() {
		return "gisPreKno";
	}

	public DataTransferObject<GisPreKno> setAbstractDTOValues(
			DataTransferObject<GisPreKno> newDto) {
		GisPreKno_DTO dto = (GisPreKno_DTO) newDto;
		// A new instance has a null id, so beingAdded is true: no old snapshot is taken and the
		// proposed id is validated.
		boolean beingAdded = this.id == null || this.id.isNull();
		this.verifyFreshState();
		GisPreKno_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) this
				.getSession();
		// The snapshot is taken before performPrepareAddOrChange or any field change, and only for
		// an existing record with change handling on. Otherwise the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = this.getDTO();
		}
		GisPreKno_Per thisObject = this;
		this.performPrepareAddOrChange(beingAdded, thisObject, newDto);
		PersistenceStrategy persistenceStrategy = this
				.getPersistenceStrategy();
		// The backend is updated with the new DTO before this object's fields change.
		persistenceStrategy.updatePersistentBackendForChange(dto);
		// Freshness is checked again after the backend update and before the DTO values are copied
		// in.
		this.verifyFreshState();
		GisPreKno_Id proposedId = dto.getId();
		if (beingAdded) {
			// Validation runs only on add, and only when the strategy lets this object copy DTO
			// values. A missing proposed id is passed as GisPreKno_Id.NULL so the validator never
			// receives null.
			if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
				this.validateIdOnAdd(
						this.entityName(),
						proposedId == null ? GisPreKno_Id.NULL
								: proposedId);
			}
		}
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// An id whose isNull() is true is stored as null, so the next call's beingAdded test
			// sees a single form for an absent id.
			this.id = proposedId == null || proposedId.isNull() ? null
					: proposedId;
			// Every column is overwritten from the DTO with no merge, so a null in the DTO clears
			// the field.
			this.accountId = dto.getAccountId();
			this.action = dto.getAction();
			this.bookno = dto.getBookno();
			this.buildingId = dto.getBuildingId();
			this.cinNumber = dto.getCinNumber();
			this.division = dto.getDivision();
			this.divisionCode = dto.getDivisionCode();
			this.dtNumber = dto.getDtNumber();
			this.dtrName = dto.getDtrName();
			this.feederCode = dto.getFeederCode();
			this.groupCd = dto.getGroupCd();
			this.migrationDate = dto.getMigrationDate();
			this.ploeNumber = dto.getPloeNumber();
			this.remark = dto.getRemark();
			this.serviceConnNo = dto.getServiceConnNo();
			this.servicePointId = dto.getServicePointId();
			this.aliasStatusDescr = dto.getAliasStatusDescr();
			this.subDivisionCode = dto.getSubDivisionCode();
			this.subStationCode = dto.getSubStationCode();
		}
		return oldDTO;
	}

	/**
	 * Deletion is delegated entirely to executeDelete.
	 */
	public void delete() {
		this.executeDelete();
	}
}
