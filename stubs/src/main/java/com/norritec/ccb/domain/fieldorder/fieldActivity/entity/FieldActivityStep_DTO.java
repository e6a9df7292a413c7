/*
 * Stand-in for the host framework: the values of a field activity step (CI_FA_STEP), kept by
 * property name.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivity.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.domain.meterread.deviceTest.entity.DeviceTest;
import com.norritec.ccb.domain.meterread.deviceTest.entity.DeviceTest_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;

public class FieldActivityStep_DTO extends AbstractDataTransferObject<FieldActivityStep> {

	public FieldActivityStep_Id getId() {
		return (FieldActivityStep_Id) getAbstractId();
	}

	public FieldActivityStepTypeActionLookup getFaStepTypeAction() {
		return (FieldActivityStepTypeActionLookup) get("faStepTypeAction");
	}

	public void setFaStepTypeAction(FieldActivityStepTypeActionLookup value) {
		set("faStepTypeAction", value);
	}

	public ServicePointMeterHistory_Id getSpMeterHistoryId() {
		return (ServicePointMeterHistory_Id) get("spMeterHistoryId");
	}

	public void setSpMeterHistoryId(ServicePointMeterHistory_Id value) {
		set("spMeterHistoryId", value);
	}

	public ServicePointMeterHistory fetchSpMeterHistory() {
		ServicePointMeterHistory_Id id = getSpMeterHistoryId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public MeterRead_Id getMeterReadId() {
		return (MeterRead_Id) get("meterReadId");
	}

	public void setMeterReadId(MeterRead_Id value) {
		set("meterReadId", value);
	}

	public MeterRead fetchMeterRead() {
		MeterRead_Id id = getMeterReadId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public DeviceTest_Id getDeviceTestId() {
		return (DeviceTest_Id) get("deviceTestId");
	}

	public void setDeviceTestId(DeviceTest_Id value) {
		set("deviceTestId", value);
	}

	public DeviceTest fetchDeviceTest() {
		DeviceTest_Id id = getDeviceTestId();
		return id == null || id.isNull() ? null : id.getEntity();
	}
}
