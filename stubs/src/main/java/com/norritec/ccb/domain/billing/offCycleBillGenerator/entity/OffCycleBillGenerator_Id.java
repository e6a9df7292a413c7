/*
 * Stand-in for the host framework: key of an off cycle bill generator (C1_OFFCYC_BGEN).
 */
package com.norritec.ccb.domain.billing.offCycleBillGenerator.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class OffCycleBillGenerator_Id extends StringId<OffCycleBillGenerator> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final OffCycleBillGenerator_Id NULL = new OffCycleBillGenerator_Id("");

	public OffCycleBillGenerator_Id(String value) {
		super(value);
	}

	public OffCycleBillGenerator_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "OFFCYC_BGEN_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<OffCycleBillGenerator> getEntityInterface() {
		return OffCycleBillGenerator.class;
	}
}
