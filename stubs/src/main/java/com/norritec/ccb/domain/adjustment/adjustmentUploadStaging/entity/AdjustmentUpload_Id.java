/*
 * Stand-in for the host framework: key of an adjustment upload (CI_ADJ_STG_UP).
 */
package com.norritec.ccb.domain.adjustment.adjustmentUploadStaging.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class AdjustmentUpload_Id extends StringId<AdjustmentUpload> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final AdjustmentUpload_Id NULL = new AdjustmentUpload_Id("");

	public AdjustmentUpload_Id(String value) {
		super(value);
	}

	public AdjustmentUpload_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "ADJ_STG_UP_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<AdjustmentUpload> getEntityInterface() {
		return AdjustmentUpload.class;
	}
}
