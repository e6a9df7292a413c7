/*
 * Stand-in for the host framework: key of an adjustment staging control (CI_ADJ_STG_CTL).
 */
package com.norritec.ccb.domain.adjustment.adjustmentStagingControl.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class AdjustmentStagingControl_Id extends StringId<AdjustmentStagingControl> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final AdjustmentStagingControl_Id NULL = new AdjustmentStagingControl_Id("");

	public AdjustmentStagingControl_Id(String value) {
		super(value);
	}

	public AdjustmentStagingControl_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "ADJ_STG_CTL_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<AdjustmentStagingControl> getEntityInterface() {
		return AdjustmentStagingControl.class;
	}
}
