/*
 * Stand-in for the host framework: the values of a case log, kept by property name.
 */
package com.norritec.ccb.domain.todo.toDoCase.entity;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;

public class CaseLog_DTO extends AbstractDataTransferObject<CaseLog> {

	public CaseLog_Id getId() {
		return (CaseLog_Id) getAbstractId();
	}

	public CaseStatus_Id getCaseStatusId() {
		return (CaseStatus_Id) get("caseStatus");
	}

	public void setCaseStatusId(CaseStatus_Id value) {
		set("caseStatus", value);
	}

	public DateTime getLogDateTime() {
		return (DateTime) get("logDateTime");
	}

	public void setLogDateTime(DateTime value) {
		set("logDateTime", value);
	}

	public CaseLogTypeLookup getLogType() {
		return (CaseLogTypeLookup) get("logType");
	}

	public void setLogType(CaseLogTypeLookup value) {
		set("logType", value);
	}

	public String getLongDescription() {
		return (String) get("longDescription");
	}

	public void setLongDescription(String value) {
		set("longDescription", value);
	}

	public User_Id getUserId() {
		return (User_Id) get("userId");
	}

	public void setUserId(User_Id value) {
		set("userId", value);
	}
}
