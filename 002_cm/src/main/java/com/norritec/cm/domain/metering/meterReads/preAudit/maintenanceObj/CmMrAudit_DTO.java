/*
 * Carries audit values for CmMrAudit. The strings start empty and the date-time starts null, while
 * the id and new entity come from the base class, cast to the audit types.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CmMrAudit_DTO extends AbstractDataTransferObject<CmMrAudit> {

	private DateTime creationDateTime = null;
	private String optVal = "";
	private String user = "";

	@Override
	public String entityName() {
		return "cmMrAudit";
	}

	public CmMrAudit_Id getId() {
		return (CmMrAudit_Id) getAbstractId();
	}

	public DateTime getCreationDateTime() {
		return creationDateTime;
	}

	public void setCreationDateTime(DateTime creationDateTime) {
		this.creationDateTime = creationDateTime;
	}

	public String getOptVal() {
		return optVal;
	}

	public void setOptVal(String optVal) {
		// Passed through modifyVarCharString with limit 50, the same length given to optVal in
		// CmMrAudit's metadata.
		this.optVal = modifyVarCharString("optVal", optVal, 50);
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public CmMrAudit newEntity() {
		return (CmMrAudit) abstractNewEntity();
	}
}
