package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Plain Old Java Object that corresponds to the database table
 * CM_SBM_VAL_VAR_LOG.
 */

public class CmSbmValidationVarianceLog_POJO {

	public CmSbmValidationVarianceLog_POJO() {
		super();
	}

	/**
	 * Composite key of the row; toString depends on it being set.
	 */
	private CmSbmValidationVarianceLog_POJO_Id id;

	public CmSbmValidationVarianceLog_POJO_Id getId() {
		return this.id;
	}

	public void setId(CmSbmValidationVarianceLog_POJO_Id newId) {
		this.id = newId;
	}

	// MDE Annotation Begin -- LookupProperty
	private HibernatePOJOLookup sbmExecLogModeFlag;

	/**
	 * Held as a HibernatePOJOLookup, not as SbmExecLogModeFlagLookup as on the entity.
	 */
	public HibernatePOJOLookup getSbmExecLogModeFlag() {
		return this.sbmExecLogModeFlag;
	}

	public void setSbmExecLogModeFlag(HibernatePOJOLookup value) {
		this.sbmExecLogModeFlag = value;
	}

	// MDE Annotation End

	// MDE Annotation Begin -- SimpleProperty
	private String errorFieldName;

	public String getErrorFieldName() {
		return this.errorFieldName;
	}

	public void setErrorFieldName(String value) {
		this.errorFieldName = value;
	}

	// MDE Annotation End

	// MDE Annotation Begin -- ManyToOneProperty
	private CmSbmExecLog_POJO sbmExecLog;

	/**
	 * Holds the parent exec log POJO itself rather than its id.
	 */
	public CmSbmExecLog_POJO getSbmExecLog() {
		return this.sbmExecLog;
	}

	public void setSbmExecLog(CmSbmExecLog_POJO theValue) {
		this.sbmExecLog = theValue;
	}

	// MDE Annotation End

	public String toString() {
		// Throws NullPointerException if the id was never set.
		return "Entity: " + this.id.toString();
	}

}
