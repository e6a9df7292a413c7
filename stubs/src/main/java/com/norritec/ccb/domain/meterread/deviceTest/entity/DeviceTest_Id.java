/*
 * Stand-in for the host framework: key of a device test (CI_DV_TEST).
 */
package com.norritec.ccb.domain.meterread.deviceTest.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class DeviceTest_Id extends StringId<DeviceTest> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final DeviceTest_Id NULL = new DeviceTest_Id("");

	public DeviceTest_Id(String value) {
		super(value);
	}

	public DeviceTest_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "DV_TEST_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<DeviceTest> getEntityInterface() {
		return DeviceTest.class;
	}
}
