/*
 * Stand-in for the host framework: the values of a device test component (CI_DV_TEST_COMP), kept
 * by property name.
 */
package com.norritec.ccb.domain.meterread.deviceTest.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class DeviceTestComponent_DTO extends AbstractDataTransferObject<DeviceTestComponent> {

	public DeviceTestComponent_Id getId() {
		return (DeviceTestComponent_Id) getAbstractId();
	}
}
