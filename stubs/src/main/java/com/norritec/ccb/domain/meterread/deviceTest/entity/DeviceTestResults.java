/*
 * Stand-in for the host framework: the CI_DV_TEST_RSLT rows of a device test (CI_DV_TEST) (its key
 * in CI_DV_TEST_RSLT).
 */
package com.norritec.ccb.domain.meterread.deviceTest.entity;

import com.norritec.base.api.SimpleEntityList;

public interface DeviceTestResults extends SimpleEntityList<DeviceTestResult> {

	public DeviceTest getOwner();

	public DeviceTestResult_DTO newChildDTO();
}
