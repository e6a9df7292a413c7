/*
 * Stand-in for the host framework: key of a device test component type (CI_TST_COMP_TYP.TST_COMP_TYP_CD).
 */
package com.norritec.ccb.domain.admin.deviceTestComponentType.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class DeviceTestComponentType_Id extends StringId<DeviceTestComponentType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final DeviceTestComponentType_Id NULL = new DeviceTestComponentType_Id("");

	public DeviceTestComponentType_Id(String value) {
		super(value);
	}

	public DeviceTestComponentType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "TST_COMP_TYP_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<DeviceTestComponentType> getEntityInterface() {
		return DeviceTestComponentType.class;
	}
}
