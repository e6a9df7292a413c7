/*
 * Stand-in for the host framework: key of an adjustment type (CI_ADJ_TYPE.ADJ_TYPE_CD).
 */
package com.norritec.ccb.domain.admin.adjustmentType.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class AdjustmentType_Id extends StringId<AdjustmentType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final AdjustmentType_Id NULL = new AdjustmentType_Id("");

	public AdjustmentType_Id(String value) {
		super(value);
	}

	public AdjustmentType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "ADJ_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<AdjustmentType> getEntityInterface() {
		return AdjustmentType.class;
	}
}
