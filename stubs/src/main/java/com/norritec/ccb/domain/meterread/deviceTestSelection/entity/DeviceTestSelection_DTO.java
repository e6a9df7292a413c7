/*
 * Stand-in for the host framework: the values of a device test selection (CI_DV_TEST_SEL), kept by
 * property name.
 */
package com.norritec.ccb.domain.meterread.deviceTestSelection.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class DeviceTestSelection_DTO extends AbstractDataTransferObject<DeviceTestSelection> {

	public DeviceTestSelection_Id getId() {
		return (DeviceTestSelection_Id) getAbstractId();
	}
}
