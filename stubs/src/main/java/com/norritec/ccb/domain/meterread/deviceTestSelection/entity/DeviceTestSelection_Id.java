/*
 * Stand-in for the host framework: key of a device test selection (CI_DV_TEST_SEL).
 */
package com.norritec.ccb.domain.meterread.deviceTestSelection.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class DeviceTestSelection_Id extends StringId<DeviceTestSelection> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final DeviceTestSelection_Id NULL = new DeviceTestSelection_Id("");

	public DeviceTestSelection_Id(String value) {
		super(value);
	}

	public DeviceTestSelection_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "DV_TEST_SEL_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<DeviceTestSelection> getEntityInterface() {
		return DeviceTestSelection.class;
	}
}
