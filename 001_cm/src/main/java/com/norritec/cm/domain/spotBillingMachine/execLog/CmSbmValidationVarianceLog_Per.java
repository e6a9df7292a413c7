/*
 * Persistent state of a validation-variance log entry, keyed by a bill id, a message number and a
 * sequence number, holding a mode flag, an error field name and a link to its parent exec log.
 * Getters run verifyFreshState before returning a field, while setters write the field directly.
 * The parent is kept twice, as the entity and as its id, and getDTO exports only the id.
 * setAbstractDTOValues snapshots the old values, lets the base class process the DTO, then copies
 * its fields in when the persistence strategy allows.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.SbmExecLogModeFlagLookup;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CmSbmValidationVarianceLog_Per extends
		CmSbmValidationVarianceLog_Impl implements CmSbmValidationVarianceLog, FrameworkBusinessEntity<CmSbmValidationVarianceLog>{

	private SbmExecLogModeFlagLookup sbmExecLogModeFlag;
	private String errorFieldName;
	private CmSbmExecLog_Id _id_sbmExecLog;
	private CmSbmExecLog sbmExecLog;

	public CmSbmValidationVarianceLog_Per()
	{
		// Freshness info is stored at construction, before any getter can run verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	public CmSbmValidationVarianceLog_Id getId() {
		return (CmSbmValidationVarianceLog_Id) getPrivateId();
	}

	public void setId(CmSbmValidationVarianceLog_Id newId) {
		setPrivateId(newId);
	}
	public SbmExecLogModeFlagLookup getSbmExecLogModeFlag() {
		this.verifyFreshState();
		return this.sbmExecLogModeFlag;
	}

	public void setSbmExecLogModeFlag(SbmExecLogModeFlagLookup value) {
		this.sbmExecLogModeFlag = value;
	}
	public String getErrorFieldName() {
		this.verifyFreshState();
		return this.errorFieldName;
	}

	public void setErrorFieldName(String value) {
		this.errorFieldName = value;
	}
	public CmSbmExecLog getSbmExecLog() {
		this.verifyFreshState();
		return this.sbmExecLog;
	}

	/**
	 * Keeps _id_sbmExecLog in step with the entity: null clears both, otherwise the id is read
	 * from the given log, so getDTO reports the same parent.
	 */
	public void setSbmExecLog(CmSbmExecLog theValue) {
		this.sbmExecLog = theValue;
		if (theValue == null) {
			this._id_sbmExecLog = null;
		}
		else {
			this._id_sbmExecLog = theValue.getId();
		}
	}

	public void setDTO(DataTransferObject<CmSbmValidationVarianceLog> dto)
	{
		this.setDTOEtc(dto);
	}

	public CmSbmValidationVarianceLog_DTO getDTO()
	{
		verifyFreshState();
		CmSbmValidationVarianceLog_DTO dto = new CmSbmValidationVarianceLog_DTO();
		dto.setId(getId());
		dto.setSbmExecLogModeFlag(this.sbmExecLogModeFlag);
		dto.setErrorFieldName(this.errorFieldName);
		dto.setSbmExecLogId(this._id_sbmExecLog);
		return dto;
	}

	public String entityName()
	{
		return "cmSbmValidationVarianceLog";
	}

	/**
	 * Each of the three fetchId methods returns one part of the composite key held by getId().
	 */
	public String fetchIdSbmBillId() {
		return getId().getSbmBillId();
	}

	public BigInteger fetchIdMessageNumber() {
		return getId().getMessageNumber();
	}

	public BigInteger fetchIdSeqNo() {
		return getId().getSeqNo();
	}

	/**
	 * Returns an empty list when no parent exec log is set, otherwise a single-element list
	 * holding the parent's validation-variance log collection.
	 */
	public final List<SimpleEntityList<CmSbmValidationVarianceLog>> getOwningLists()
	{
		List<SimpleEntityList<CmSbmValidationVarianceLog>> owners = new ArrayList<SimpleEntityList<CmSbmValidationVarianceLog>>();

		CmSbmExecLog myCmSbmExecLog = this.getSbmExecLog();
		if (myCmSbmExecLog != null)
			owners.add(myCmSbmExecLog.getCmSbmValidationVarianceLogs());
		return owners;
	}

	public DataTransferObject<CmSbmValidationVarianceLog> setAbstractDTOValues(
			DataTransferObject<CmSbmValidationVarianceLog> newDto) {
		CmSbmValidationVarianceLog_DTO dto = (CmSbmValidationVarianceLog_DTO)newDto;
		Id id = this.getPrivateId();
 	    // An entity counts as being added when it has no id yet or its id reports isNull.
 	    boolean beingAdded = id == null || id.isNull();
  	    this.verifyFreshState();
  	    CmSbmValidationVarianceLog_DTO oldDTO = null;
   		FrameworkSession frameworkSession = ((FrameworkSession)this.getSession());
  	    // The old DTO is captured only for an existing entity with change handling enabled, and
  	    // before any field is overwritten, because getDTO reads the current fields; in every other
  	    // case the method returns null.
  	    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
  	       oldDTO = this.getDTO();
   		}
  	    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
   		privateSetAbstractDTOValuesMiddle(beingAdded, CmSbmValidationVarianceLog_Id.NULL, dto, persistenceStrategy);
  	    Id proposedId = dto.getId();
   		if(persistenceStrategy.shouldSetInternalValuesFromSetDto())
   		{
   			if(proposedId == null || proposedId.isNull())
   				id = null;
   			else
   				id = proposedId;
   			this.setPrivateId(id);
 			    this.sbmExecLogModeFlag = dto.getSbmExecLogModeFlag();
				this.errorFieldName = dto.getErrorFieldName();
				this._id_sbmExecLog = dto.getSbmExecLogId();
				validateForeignKeyExists(this._id_sbmExecLog);

   			try
  			{
				// If the parent is archived, only the entity reference is cleared; _id_sbmExecLog
				// keeps the id taken from the DTO, so getDTO still reports it.
				this.sbmExecLog = dto.fetchSbmExecLog();
			} catch (EntityIsArchivedError error)
			{
				this.sbmExecLog = null;
   			}

		}
		return oldDTO;

 	}


}
