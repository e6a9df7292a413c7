/*
 * Stand-in for the host framework: the plain holder behind FieldActivityCancelProcessorData.
 */
package com.norritec.ccb.domain.fieldorder.data;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.StartStopEventTypeLookup;
import com.norritec.ccb.domain.admin.fieldActivityCancelReason.entity.FieldActivityCancelReason;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public class FieldActivityCancelProcessorData_Impl implements FieldActivityCancelProcessorData {

	private FieldActivityCancelReason cancelReason;
	private FieldActivity fieldActivity;
	private Bool mustCancelDispatchedFa;
	private Bool mustIgnoreExternalSystemCheck;
	private StartStopEventTypeLookup startStopEventType;

	public FieldActivityCancelReason getCancelReason() {
		return cancelReason;
	}

	public void setCancelReason(FieldActivityCancelReason value) {
		this.cancelReason = value;
	}

	public FieldActivity getFieldActivity() {
		return fieldActivity;
	}

	public void setFieldActivity(FieldActivity value) {
		this.fieldActivity = value;
	}

	public Bool getMustCancelDispatchedFa() {
		return mustCancelDispatchedFa;
	}

	public void setMustCancelDispatchedFa(Bool value) {
		this.mustCancelDispatchedFa = value;
	}

	public Bool getMustIgnoreExternalSystemCheck() {
		return mustIgnoreExternalSystemCheck;
	}

	public void setMustIgnoreExternalSystemCheck(Bool value) {
		this.mustIgnoreExternalSystemCheck = value;
	}

	public StartStopEventTypeLookup getStartStopEventType() {
		return startStopEventType;
	}

	public void setStartStopEventType(StartStopEventTypeLookup value) {
		this.startStopEventType = value;
	}
}
