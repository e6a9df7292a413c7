/*
 * Stand-in for the host framework: the values of a field activity step upload (CI_FA_STP_STGUP),
 * kept by property name.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;

public class FieldActivityStepUpload_DTO extends AbstractDataTransferObject<FieldActivityStepUpload> {

	public FieldActivityStepUpload_Id getId() {
		return (FieldActivityStepUpload_Id) getAbstractId();
	}

	public DateTime getReadDateTime() {
		return (DateTime) get("readDateTime");
	}

	public void setReadDateTime(DateTime value) {
		set("readDateTime", value);
	}

	public String getBadgeNumber() {
		return (String) get("badgeNumber");
	}

	public void setBadgeNumber(String value) {
		set("badgeNumber", value);
	}

	public FieldActivityStepTypeActionLookup getFaStepTypeAction() {
		return (FieldActivityStepTypeActionLookup) get("faStepTypeAction");
	}

	public void setFaStepTypeAction(FieldActivityStepTypeActionLookup value) {
		set("faStepTypeAction", value);
	}
}
