package com.norritec.cm.domain.spotBillingMachine.extract;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.cm.api.lookup.SbmExtractFlagLookup;
import com.norritec.cm.api.lookup.SortFlgLookup;

public class CmSbmExtr_Per extends CmSbmExtr_Impl implements CmSbmExtr,
		FrameworkBusinessEntity<CmSbmExtr> {

	private String extrRow;

	private Date extrDate;

	private SbmExtractFlagLookup sbmExtractFlag;

	private SortFlgLookup sortFlg;

	private String sortVal;

	/**
	 * Constructor for a fresh new entity.
	 */
	public CmSbmExtr_Per() {
		storePersistentFreshnessInfo(this);
	}

	public CmSbmExtr_Id getId() {
		return (CmSbmExtr_Id) getPrivateId();
	}

	/**
	 * @param newId
	 *            The id to set.
	 */
	public void setId(CmSbmExtr_Id newId) {
		setPrivateId(newId);
	}

	/**
	 * Get the extrRow.
	 * 
	 * @return the extrRow.
	 */
	public String getExtrRow() {
		verifyFreshState();
		return this.extrRow;
	}

	/**
	 * Set the extrRow.
	 * 
	 * @param extrRow
	 *            The ExtrRow to set.
	 */
	public void setExtrRow(String extrRow) {
		this.extrRow = extrRow;
	}

	/**
	 * Get the extrDate.
	 * 
	 * @return the extrDate.
	 */
	public Date getExtrDate() {
		verifyFreshState();
		return this.extrDate;
	}

	/**
	 * Set the extrDate.
	 * 
	 * @param extrDate
	 *            The ExtrDate to set.
	 */
	public void setExtrDate(Date extrDate) {
		this.extrDate = extrDate;
	}

	/**
	 * Get the sbmExtractFlag.
	 * 
	 * @return the sbmExtractFlag.
	 */
	public SbmExtractFlagLookup getSbmExtractFlag() {
		verifyFreshState();
		return this.sbmExtractFlag;
	}

	/**
	 * Set the sbmExtractFlag.
	 * 
	 * @param sbmExtractFlag
	 *            The SbmExtractFlag to set.
	 */
	public void setSbmExtractFlag(SbmExtractFlagLookup sbmExtractFlag) {
		this.sbmExtractFlag = sbmExtractFlag;
	}

	/**
	 * Get the sortFlg.
	 * 
	 * @return the sortFlg.
	 */
	public SortFlgLookup getSortFlg() {
		verifyFreshState();
		return this.sortFlg;
	}

	/**
	 * Set the sortFlg.
	 * 
	 * @param sortFlg
	 *            The SortFlg to set.
	 */
	public void setSortFlg(SortFlgLookup sortFlg) {
		this.sortFlg = sortFlg;
	}

	/**
	 * Get the sortVal.
	 * 
	 * @return the sortVal.
	 */
	public String getSortVal() {
		verifyFreshState();
		return this.sortVal;
	}

	/**
	 * Set the sortVal.
	 * 
	 * @param sortVal
	 *            The SortVal to set.
	 */
	public void setSortVal(String sortVal) {
		this.sortVal = sortVal;
	}

	/**
	 * Set values from the DTO.
	 */
	public void setDTO(DataTransferObject<CmSbmExtr> dto) {
		setDTOEtc(dto);
	}

	/**
	 * Get the DTO.
	 */
	public CmSbmExtr_DTO getDTO() {
		verifyFreshState();
		CmSbmExtr_DTO dto = new CmSbmExtr_DTO();
		dto.setId(this.getId());
		dto.setExtrRow(this.extrRow);
		dto.setExtrDate(this.extrDate);
		dto.setSbmExtractFlag(this.sbmExtractFlag);
		dto.setSortFlg(this.sortFlg);
		dto.setSortVal(this.sortVal);
		return dto;
	}

	public String entityName() {
		return "cmSbmExtr";
	}

	// ID PARENT
	@Override
	public Account fetchIdAccount() {
		return getId().getAccount();
	}

	public void delete() {
		executeDelete();
	}

	/**
	 * Copies the values of the given DTO into this entity when the
	 * persistence strategy allows it. Returns the DTO holding the previous
	 * values, or null when the entity is being added or change handling is
	 * disabled.
	 */
	public DataTransferObject<CmSbmExtr> setAbstractDTOValues(
			DataTransferObject<CmSbmExtr> newDto) {
		CmSbmExtr_DTO dto = (CmSbmExtr_DTO) newDto;

		Id id = getPrivateId();
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();

		CmSbmExtr_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		if ((!beingAdded) && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = this
				.getPersistenceStrategy();

		privateSetAbstractDTOValuesMiddle(beingAdded,
				CmSbmExtr_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();

		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

			id = (proposedId == null) || proposedId.isNull() ? null
					: proposedId;
			this.setPrivateId(id);
			this.extrRow = dto.getExtrRow();
			this.extrDate = dto.getExtrDate();
			this.sbmExtractFlag = dto.getSbmExtractFlag();
			this.sortFlg = dto.getSortFlg();
			this.sortVal = dto.getSortVal();

		}

		return oldDTO;

	}
}
