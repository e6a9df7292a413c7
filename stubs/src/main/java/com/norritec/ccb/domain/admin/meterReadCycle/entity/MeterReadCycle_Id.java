/*
 * Stand-in for the host framework: key of a meter read cycle (CI_MR_CYC.MR_CYC_CD).
 */
package com.norritec.ccb.domain.admin.meterReadCycle.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class MeterReadCycle_Id extends StringId<MeterReadCycle> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final MeterReadCycle_Id NULL = new MeterReadCycle_Id("");

	public MeterReadCycle_Id(String value) {
		super(value);
	}

	public MeterReadCycle_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "MR_CYC_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<MeterReadCycle> getEntityInterface() {
		return MeterReadCycle.class;
	}
}
