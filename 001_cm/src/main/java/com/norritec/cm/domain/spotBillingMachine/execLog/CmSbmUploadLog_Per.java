/*
 * Keeps the stored column values of an upload log entry and converts between them and its DTO. The
 * constructor records freshness info, and each getter and getDTO call verifyFreshState before
 * reading a field. setAbstractDTOValues applies an incoming DTO and returns a snapshot of the
 * previous values for change handling. getOwningLists links the entry to the upload-log list of
 * the exec log held in its composite id.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent implementation of the CmSbmUploadLog interface.
 * 
 * Holds on to the state that corresponds to what is stored in the database.
 */
public class CmSbmUploadLog_Per extends CmSbmUploadLog_Impl implements CmSbmUploadLog, FrameworkBusinessEntity<CmSbmUploadLog> {

	private String division;
	private String subDivisionOfficeId;
	private String machineId;

	public CmSbmUploadLog_Per() {
		// Registers this instance for the freshness checks that the getters run through
		// verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	public CmSbmUploadLog_Id getId() {
		return (CmSbmUploadLog_Id) getPrivateId();
	}

	public void setId(CmSbmUploadLog_Id newId) {
		setPrivateId(newId);
	}

	public String getDivision() {
		verifyFreshState();

		return this.division;
	}

	public void setDivision(String value) {
		this.division = value;
	}

	public String getSubDivisionOfficeId() {
		verifyFreshState();

		return this.subDivisionOfficeId;
	}

	public void setSubDivisionOfficeId(String value) {
		this.subDivisionOfficeId = value;
	}

	public String getMachineId() {
		verifyFreshState();

		return this.machineId;
	}

	public void setMachineId(String value) {
		this.machineId = value;
	}

	public void setDTO(DataTransferObject<CmSbmUploadLog> dto) {
		setDTOEtc(dto);
	}

	public CmSbmUploadLog_DTO getDTO() {
		// preliminaries
		verifyFreshState();

		CmSbmUploadLog_DTO dto = new CmSbmUploadLog_DTO();

		// now copy each field out to the dto

		dto.setId(getId());

		dto.setDivision(this.division);

		dto.setSubDivisionOfficeId(this.subDivisionOfficeId);

		dto.setMachineId(this.machineId);

		return dto;
	}

	public String entityName() {
		return "cmSbmUploadLog";
	}

	@Override
	public CmSbmExecLog fetchIdSbmExecLog() {
		// The exec log and the file path are parts of the composite id, not separate fields, so
		// they are read through getId().
		return getId().getSbmExecLog();
	}

	@Override
	public String fetchIdSbmAbsFilePath() {
		return getId().getSbmAbsFilePath();
	}

	@Override
	public final List<SimpleEntityList<CmSbmUploadLog>> getOwningLists() {
		// The list stays empty when the id carries no exec log, and the entry is then owned by no
		// list.
		List<SimpleEntityList<CmSbmUploadLog>> owners = new ArrayList<SimpleEntityList<CmSbmUploadLog>>();

		CmSbmExecLog myCmSbmExecLog = getId().getSbmExecLog();
		if (myCmSbmExecLog != null) {
			owners.add(myCmSbmExecLog.getCmSbmUploadLogs());
		}
		return owners;

	}

	public DataTransferObject<CmSbmUploadLog> setAbstractDTOValues(DataTransferObject<CmSbmUploadLog> newDto) {

		CmSbmUploadLog_DTO dto = (CmSbmUploadLog_DTO) newDto;
		Id id = getPrivateId();
		// An entity counts as new when it has no id yet or its id reports isNull(), and a new
		// entity gets no old snapshot.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();

		// keep the previous state for change handling, unless the entity is new or change handling is off
		CmSbmUploadLog_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// The snapshot must be taken before any field is overwritten below, or it would hold
			// the new values instead of the old ones; when it is skipped, the method returns null.
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

		privateSetAbstractDTOValuesMiddle(beingAdded, CmSbmUploadLog_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();

		// When the persistence strategy declines, the fields are left unchanged and only the
		// shared middle step has run.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// now copy each field out to the fields
			id = ((proposedId == null) ? null : (proposedId.isNull() ? null : proposedId));
			setPrivateId(id);
			this.division = dto.getDivision();
			this.subDivisionOfficeId = dto.getSubDivisionOfficeId();
			this.machineId = dto.getMachineId();
		}

		return oldDTO;
	}
}
