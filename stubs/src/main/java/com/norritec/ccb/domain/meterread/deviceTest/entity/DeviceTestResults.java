/*
 * Stand-in for the host framework: the CI_DV_TEST_RES rows of a device test component (CI_DV_TEST_COMP)
 * (its key in CI_DV_TEST_RES).
 */
package com.norritec.ccb.domain.meterread.deviceTest.entity;

import com.norritec.base.api.SimpleEntityList;

public interface DeviceTestResults extends SimpleEntityList<DeviceTestResult> {

	public DeviceTestComponent getOwner();

	public DeviceTestResult_DTO newChildDTO();
}
