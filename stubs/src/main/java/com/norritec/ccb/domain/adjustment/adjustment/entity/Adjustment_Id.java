/*
 * Stand-in for the host framework: key of an adjustment (CI_ADJ).
 */
package com.norritec.ccb.domain.adjustment.adjustment.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Adjustment_Id extends StringId<Adjustment> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final Adjustment_Id NULL = new Adjustment_Id("");

	public Adjustment_Id(String value) {
		super(value);
	}

	public Adjustment_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "ADJ_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Adjustment> getEntityInterface() {
		return Adjustment.class;
	}
}
