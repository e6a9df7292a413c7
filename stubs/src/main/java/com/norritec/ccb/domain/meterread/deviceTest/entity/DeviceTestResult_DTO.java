/*
 * Stand-in for the host framework: the values of a device test result (CI_DV_TEST_RES), kept by
 * property name.
 */
package com.norritec.ccb.domain.meterread.deviceTest.entity;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;

public class DeviceTestResult_DTO extends AbstractDataTransferObject<DeviceTestResult> {

	public DeviceTestResult_Id getId() {
		return (DeviceTestResult_Id) getAbstractId();
	}

	public RegisterRead_Id getRegisterReadingId() {
		return (RegisterRead_Id) get("registerReadingId");
	}

	public void setRegisterReadingId(RegisterRead_Id value) {
		set("registerReadingId", value);
	}

	public RegisterRead fetchRegisterReading() {
		RegisterRead_Id id = getRegisterReadingId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public BigDecimal getResult() {
		return (BigDecimal) get("result");
	}

	public void setResult(BigDecimal value) {
		set("result", value);
	}
}
