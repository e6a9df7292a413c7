/*
 * Stand-in for the host framework: FieldActivityCancelProcessorData, a holder of values handed between the code and the
 * host (made by FieldActivityCancelProcessorData.Factory.newInstance() or new FieldActivityCancelProcessorData_Impl()).
 */
package com.norritec.ccb.domain.fieldorder.data;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.StartStopEventTypeLookup;
import com.norritec.ccb.domain.admin.fieldActivityCancelReason.entity.FieldActivityCancelReason;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public interface FieldActivityCancelProcessorData {

	public FieldActivityCancelReason getCancelReason();

	public void setCancelReason(FieldActivityCancelReason value);

	public FieldActivity getFieldActivity();

	public void setFieldActivity(FieldActivity value);

	public Bool getMustCancelDispatchedFa();

	public void setMustCancelDispatchedFa(Bool value);

	public Bool getMustIgnoreExternalSystemCheck();

	public void setMustIgnoreExternalSystemCheck(Bool value);

	public StartStopEventTypeLookup getStartStopEventType();

	public void setStartStopEventType(StartStopEventTypeLookup value);

	public static class Factory {

		public static FieldActivityCancelProcessorData newInstance() {
			return new FieldActivityCancelProcessorData_Impl();
		}
	}
}
