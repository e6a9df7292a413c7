/*
 * Stand-in for the host framework: key of a meter location history (CI_MTR_LOC_HIS).
 */
package com.norritec.ccb.domain.meterread.meter.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class MeterLocationHistory_Id extends StringId<MeterLocationHistory> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final MeterLocationHistory_Id NULL = new MeterLocationHistory_Id("");

	public MeterLocationHistory_Id(String value) {
		super(value);
	}

	public MeterLocationHistory_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "MTR_LOC_HIST_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<MeterLocationHistory> getEntityInterface() {
		return MeterLocationHistory.class;
	}
}
