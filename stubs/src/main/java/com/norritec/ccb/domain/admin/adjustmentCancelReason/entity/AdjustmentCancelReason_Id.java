/*
 * Stand-in for the host framework: key of an adjustment cancel reason (CI_ADJ_CAN_RSN.ADJ_CAN_RSN_CD).
 */
package com.norritec.ccb.domain.admin.adjustmentCancelReason.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class AdjustmentCancelReason_Id extends StringId<AdjustmentCancelReason> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final AdjustmentCancelReason_Id NULL = new AdjustmentCancelReason_Id("");

	public AdjustmentCancelReason_Id(String value) {
		super(value);
	}

	public AdjustmentCancelReason_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "ADJ_CAN_RSN_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<AdjustmentCancelReason> getEntityInterface() {
		return AdjustmentCancelReason.class;
	}
}
