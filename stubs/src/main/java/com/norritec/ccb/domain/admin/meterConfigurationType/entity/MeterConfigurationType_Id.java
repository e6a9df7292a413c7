/*
 * Stand-in for the host framework: key of a meter configuration type (CI_MTR_CONFIG_TY.MTR_CONFIG_TY_CD).
 */
package com.norritec.ccb.domain.admin.meterConfigurationType.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class MeterConfigurationType_Id extends StringId<MeterConfigurationType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final MeterConfigurationType_Id NULL = new MeterConfigurationType_Id("");

	public MeterConfigurationType_Id(String value) {
		super(value);
	}

	public MeterConfigurationType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "MTR_CONFIG_TY_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<MeterConfigurationType> getEntityInterface() {
		return MeterConfigurationType.class;
	}
}
