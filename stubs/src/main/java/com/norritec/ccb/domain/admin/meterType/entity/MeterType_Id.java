/*
 * Stand-in for the host framework: key of a meter type (CI_MTR_TYPE.MTR_TYPE_CD).
 */
package com.norritec.ccb.domain.admin.meterType.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class MeterType_Id extends StringId<MeterType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final MeterType_Id NULL = new MeterType_Id("");

	public MeterType_Id(String value) {
		super(value);
	}

	public MeterType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "MTR_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<MeterType> getEntityInterface() {
		return MeterType.class;
	}
}
