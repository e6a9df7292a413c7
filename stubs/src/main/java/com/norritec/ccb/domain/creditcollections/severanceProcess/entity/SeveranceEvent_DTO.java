/*
 * Stand-in for the host framework: the values of a severance event (CI_SEV_EVT), kept by property
 * name.
 */
package com.norritec.ccb.domain.creditcollections.severanceProcess.entity;

import java.math.BigInteger;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.SeveranceEventStatusLookup;
import com.norritec.ccb.domain.admin.severanceEventType.entity.SeveranceEventType;
import com.norritec.ccb.domain.admin.severanceEventType.entity.SeveranceEventType_Id;

public class SeveranceEvent_DTO extends AbstractDataTransferObject<SeveranceEvent> {

	public SeveranceEvent_Id getId() {
		return (SeveranceEvent_Id) getAbstractId();
	}

	public SeveranceEventStatusLookup getSeveranceEventStatus() {
		return (SeveranceEventStatusLookup) get("severanceEventStatus");
	}

	public void setSeveranceEventStatus(SeveranceEventStatusLookup value) {
		set("severanceEventStatus", value);
	}

	public SeveranceEventType_Id getSeveranceEventTypeId() {
		return (SeveranceEventType_Id) get("severanceEventTypeId");
	}

	public void setSeveranceEventTypeId(SeveranceEventType_Id value) {
		set("severanceEventTypeId", value);
	}

	public SeveranceEventType fetchSeveranceEventType() {
		SeveranceEventType_Id id = getSeveranceEventTypeId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Date getTriggerDate() {
		return (Date) get("triggerDate");
	}

	public void setTriggerDate(Date value) {
		set("triggerDate", value);
	}

	public Bool getDependOnOtherEvents() {
		return (Bool) get("dependOnOtherEvents");
	}

	public void setDependOnOtherEvents(Bool value) {
		set("dependOnOtherEvents", value);
	}

	public BigInteger getDaysAfterPreviousResponse() {
		return (BigInteger) get("daysAfterPreviousResponse");
	}

	public void setDaysAfterPreviousResponse(BigInteger value) {
		set("daysAfterPreviousResponse", value);
	}

	public Bool getTriggerBusinessProcess() {
		return (Bool) get("triggerBusinessProcess");
	}

	public void setTriggerBusinessProcess(Bool value) {
		set("triggerBusinessProcess", value);
	}
}
