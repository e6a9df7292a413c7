/*
 * Stand-in for the host framework: key of a meter read source (CI_MR_SOURCE.MR_SOURCE_CD).
 */
package com.norritec.ccb.domain.admin.meterReadSource.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class MeterReadSource_Id extends StringId<MeterReadSource> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final MeterReadSource_Id NULL = new MeterReadSource_Id("");

	public MeterReadSource_Id(String value) {
		super(value);
	}

	public MeterReadSource_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "MR_SOURCE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<MeterReadSource> getEntityInterface() {
		return MeterReadSource.class;
	}
}
