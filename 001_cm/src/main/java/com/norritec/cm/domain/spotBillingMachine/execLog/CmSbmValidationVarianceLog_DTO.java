/*
 * Carries the variance log's non-key values and its exec log reference between callers and the
 * entity, while the base class keeps the composite id.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.SbmExecLogModeFlagLookup;

/**
 * This class represents the business concept of a cmSbmValidationVarianceLog.
 * This class is used for datatype input / output for operations that accept or
 * return cmSbmValidationVarianceLog concepts.
 */
public class CmSbmValidationVarianceLog_DTO extends AbstractDataTransferObject<CmSbmValidationVarianceLog> {
	private SbmExecLogModeFlagLookup sbmExecLogModeFlag;
	private String errorFieldName;
	private CmSbmExecLog_Id sbmExecLogId;

	public CmSbmValidationVarianceLog_DTO() {
		super();
		// Non-key fields start with defaults so a fresh DTO never returns null for them;
		// sbmExecLogId stays null until it is set.
		this.sbmExecLogModeFlag = LookupHelper.getLookupInstance(SbmExecLogModeFlagLookup.class, "");
		this.errorFieldName = "";
	}

	public String entityName() {
		return "cmSbmValidationVarianceLog";
	}

	public CmSbmValidationVarianceLog_Id getId() {
		return (CmSbmValidationVarianceLog_Id) getAbstractId();
	}

	public SbmExecLogModeFlagLookup getSbmExecLogModeFlag() {
		return this.sbmExecLogModeFlag;
	}

	public void setSbmExecLogModeFlag(SbmExecLogModeFlagLookup value) {
		this.sbmExecLogModeFlag = value;
	}

	public String getErrorFieldName() {
		return this.errorFieldName;
	}

	public void setErrorFieldName(String value) {
		this.errorFieldName = value;
	}

	public CmSbmExecLog_Id getSbmExecLogId() {
		return this.sbmExecLogId;
	}

	public void setSbmExecLogId(CmSbmExecLog_Id theValue) {
		this.sbmExecLogId = theValue;
	}

	public CmSbmExecLog fetchSbmExecLog() {
		CmSbmExecLog_Id id = getSbmExecLogId();
		// Yields null both when no exec log id is set and when the id reports isNull(); otherwise
		// the entity is resolved through the id.
		return ((id == null) || id.isNull()) ? null : (CmSbmExecLog) id.getEntity();
	}

	@Override
	public CmSbmValidationVarianceLog newEntity() {
		// Creation is left to the base class, and the cast relies on it producing an entity of
		// this type.
		return (CmSbmValidationVarianceLog) abstractNewEntity();
	}

}
