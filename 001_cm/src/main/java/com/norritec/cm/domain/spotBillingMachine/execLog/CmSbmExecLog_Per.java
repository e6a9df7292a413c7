/*
 * Holds one execution log row: a batch control string, a batch number and three child sets of
 * upload, download and validation variance logs. Getters call verifyFreshState before reading,
 * while setters write fields directly. Each child set is wrapped lazily in a list object that is
 * cached, and replacing a raw set pushes the new set into any wrapper already built.
 * setAbstractDTOValues may first take a snapshot DTO of the current values. It then copies the
 * incoming DTO into the fields when the persistence strategy allows it, and returns the snapshot.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

public class CmSbmExecLog_Per extends CmSbmExecLog_Impl implements
		CmSbmExecLog, FrameworkBusinessEntity<CmSbmExecLog> {

	private String batchControl;

	private BigInteger batchNumber;

	/**
	 * Starts as an empty set, so the raw getter returns an empty set rather than null until
	 * setRawCmSbmUploadLogs replaces it; the download and variance sets below follow the same
	 * rule.
	 */
	private Set<CmSbmUploadLog> cmSbmUploadLogs = new HashSet<CmSbmUploadLog>();

	/**
	 * List containing the object.
	 */
	private CmSbmExecLogCmSbmUploadLogs cmSbmUploadLogsList;

	private Set<CmSbmDwnLog> cmSbmDwnLogs = new HashSet<CmSbmDwnLog>();

	/**
	 * List containing the object.
	 */
	private CmSbmExecLogCmSbmDwnLogs cmSbmDwnLogsList;

	private Set<CmSbmValidationVarianceLog> cmSbmValidationVarianceLogs = new HashSet<CmSbmValidationVarianceLog>();

	/**
	 * List containing the object.
	 */
	private CmSbmExecLogCmSbmValidationVarianceLogs cmSbmValidationVarianceLogsList;

	/**
	 * Constructor.
	 */
	public CmSbmExecLog_Per() {
		// Freshness info is stored once at construction; every getter and getDTO then call
		// verifyFreshState before touching fields.
		storePersistentFreshnessInfo(this);
	}

	/**
	 * structure identifier.
	 */
	public CmSbmExecLog_Id getId() {
		return (CmSbmExecLog_Id) getPrivateId();
	}

	/**
	 * Sets the identifier for the entity.
	 */
	public void setId(CmSbmExecLog_Id newId) {
		setPrivateId(newId);
	}

	public String getBatchControl() {
		verifyFreshState();
		return batchControl;
	}

	public void setBatchControl(String value) {
		batchControl = value;
	}

	public BigInteger getBatchNumber() {
		verifyFreshState();
		return batchNumber;
	}

	public void setBatchNumber(BigInteger value) {
		batchNumber = value;
	}

	public void setDTO(DataTransferObject<CmSbmExecLog> dto) {
		setDTOEtc(dto);
	}

	/**
	 * The snapshot carries only the id, batch control and batch number; none of the three child
	 * sets are copied into it.
	 */
	public CmSbmExecLog_DTO getDTO() {

		verifyFreshState();
		CmSbmExecLog_DTO dto = new CmSbmExecLog_DTO();
		dto.setId(getId());
		dto.setBatchControl(batchControl);
		dto.setBatchNumber(batchNumber);

		return dto;
	}

	public String entityName() {
		return "cmSbmExecLog";
	}

	@Override
	public CmSbmExecLogCmSbmUploadLogs getCmSbmUploadLogs() {
		verifyFreshState();
		// The wrapper is built on the first call and reused afterwards, so it keeps the set that
		// was current at that moment.
		if (cmSbmUploadLogsList == null) {
			cmSbmUploadLogsList = new CmSbmExecLogCmSbmUploadLogs_Gen(this,
					cmSbmUploadLogs);
		}
		return cmSbmUploadLogsList;
	}

	public Set<CmSbmUploadLog> getRawCmSbmUploadLogs() {
		return cmSbmUploadLogs;
	}

	public void setRawCmSbmUploadLogs(Set<CmSbmUploadLog> newSet) {
		cmSbmUploadLogs = newSet;
		// Without updateRawList a wrapper built earlier would still point at the old set; if no
		// wrapper exists yet, the next getter wraps the new set.
		if (cmSbmUploadLogsList != null) {
			((EntityList) cmSbmUploadLogsList)
					.updateRawList(cmSbmUploadLogs);
		}
	}

	@Override
	public CmSbmExecLogCmSbmDwnLogs getCmSbmDwnLogs() {
		verifyFreshState();
		if (cmSbmDwnLogsList == null) {
			cmSbmDwnLogsList = new CmSbmExecLogCmSbmDwnLogs_Gen(this,
					cmSbmDwnLogs);
		}
		return cmSbmDwnLogsList;
	}

	public Set<CmSbmDwnLog> getRawCmSbmDwnLogs() {
		return cmSbmDwnLogs;
	}

	public void setRawCmSbmDwnLogs(Set<CmSbmDwnLog> newSet) {
		cmSbmDwnLogs = newSet;
		if (cmSbmDwnLogsList != null) {
			((EntityList) cmSbmDwnLogsList).updateRawList(cmSbmDwnLogs);
		}
	}

	@Override
	public CmSbmExecLogCmSbmValidationVarianceLogs getCmSbmValidationVarianceLogs() {
		verifyFreshState();
		if (cmSbmValidationVarianceLogsList == null) {
			cmSbmValidationVarianceLogsList = new CmSbmExecLogCmSbmValidationVarianceLogs_Gen(
					this, cmSbmValidationVarianceLogs);
		}
		return cmSbmValidationVarianceLogsList;
	}

	public Set<CmSbmValidationVarianceLog> getRawCmSbmValidationVarianceLogs() {
		return cmSbmValidationVarianceLogs;
	}

	public void setRawCmSbmValidationVarianceLogs(
			Set<CmSbmValidationVarianceLog> newSet) {
		cmSbmValidationVarianceLogs = newSet;
		if (cmSbmValidationVarianceLogsList != null) {
			((EntityList) cmSbmValidationVarianceLogsList).updateRawList(cmSbmValidationVarianceLogs);
		}
	}

	public void delete() {
		executeDelete();
	}

	public DataTransferObject<CmSbmExecLog> setAbstractDTOValues(
			DataTransferObject<CmSbmExecLog> newDto) {

		CmSbmExecLog_DTO dto = (CmSbmExecLog_DTO) newDto;

		Id id = getPrivateId();
		// Both a missing id and a null-valued id mark the entity as new.
		boolean beingAdded = (id == null || id.isNull());

		verifyFreshState();

		CmSbmExecLog_DTO oldDTO = null;

		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// A snapshot is taken only for an existing entity while change handling is enabled;
		// otherwise oldDTO stays null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// The add flag, the NULL id constant, the DTO and the strategy go through the shared
		// middle step before any field is overwritten.
		privateSetAbstractDTOValuesMiddle(beingAdded, CmSbmExecLog_Id.NULL,
				dto, persistenceStrategy);

		Id proposedId = dto.getId();

		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

			// A null-valued proposed id is stored as null, so a later call sees id == null and
			// treats the entity as being added again.
			id = ((proposedId == null) || proposedId.isNull()) ? null
					: (Id) proposedId;

			this.setPrivateId(id);
			batchControl = dto.getBatchControl();
			batchNumber = dto.getBatchNumber();

		}

		// The values from before the copy, or null for a new entity or when change handling is
		// off.
		return oldDTO;
	}
}
