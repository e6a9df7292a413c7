/*
 * Stand-in for the host framework: the values of a device test component (CI_DV_TEST_COMP), kept
 * by property name.
 */
package com.norritec.ccb.domain.meterread.deviceTest.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;

public class DeviceTestComponent_DTO extends AbstractDataTransferObject<DeviceTestComponent> {

	public DeviceTestComponent_Id getId() {
		return (DeviceTestComponent_Id) getAbstractId();
	}

	public Register_Id getRegisterId() {
		return (Register_Id) get("registerId");
	}

	public void setRegisterId(Register_Id value) {
		set("registerId", value);
	}

	public Register fetchRegister() {
		Register_Id id = getRegisterId();
		return id == null || id.isNull() ? null : id.getEntity();
	}
}
