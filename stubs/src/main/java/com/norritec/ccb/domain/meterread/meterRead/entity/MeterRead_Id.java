/*
 * Stand-in for the host framework: key of a meter read (CI_MR).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class MeterRead_Id extends StringId<MeterRead> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final MeterRead_Id NULL = new MeterRead_Id("");

	public MeterRead_Id(String value) {
		super(value);
	}

	public MeterRead_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "MR_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<MeterRead> getEntityInterface() {
		return MeterRead.class;
	}
}
