/*
 * Stand-in for the host framework: key of a meter location (CI_MTR_LOC.MTR_LOC_CD).
 */
package com.norritec.ccb.domain.admin.meterLocation;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class MeterLocation_Id extends StringId<MeterLocation> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final MeterLocation_Id NULL = new MeterLocation_Id("");

	public MeterLocation_Id(String value) {
		super(value);
	}

	public MeterLocation_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "MTR_LOC_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<MeterLocation> getEntityInterface() {
		return MeterLocation.class;
	}
}
