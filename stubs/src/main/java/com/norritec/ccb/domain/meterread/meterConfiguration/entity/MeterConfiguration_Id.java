/*
 * Stand-in for the host framework: key of a meter configuration (CI_MTR_CONFIG).
 */
package com.norritec.ccb.domain.meterread.meterConfiguration.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class MeterConfiguration_Id extends StringId<MeterConfiguration> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final MeterConfiguration_Id NULL = new MeterConfiguration_Id("");

	public MeterConfiguration_Id(String value) {
		super(value);
	}

	public MeterConfiguration_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "MTR_CONFIG_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<MeterConfiguration> getEntityInterface() {
		return MeterConfiguration.class;
	}
}
