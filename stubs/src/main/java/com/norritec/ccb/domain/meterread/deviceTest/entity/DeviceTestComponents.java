/*
 * Stand-in for the host framework: the CI_DV_TEST_COMP rows of a device test (CI_DV_TEST) (its key
 * in CI_DV_TEST_COMP).
 */
package com.norritec.ccb.domain.meterread.deviceTest.entity;

import com.norritec.base.api.SimpleEntityList;

public interface DeviceTestComponents extends SimpleEntityList<DeviceTestComponent> {

	public DeviceTest getOwner();

	public DeviceTestComponent_DTO newChildDTO();
}
