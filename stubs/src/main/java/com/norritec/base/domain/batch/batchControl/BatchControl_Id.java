/*
 * Stand-in for the host framework: key of a batch control (CI_BATCH_CTRL.BATCH_CD).
 */
package com.norritec.base.domain.batch.batchControl;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class BatchControl_Id extends StringId<BatchControl> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final BatchControl_Id NULL = new BatchControl_Id("");

	public BatchControl_Id(String value) {
		super(value);
	}

	public BatchControl_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "BATCH_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<BatchControl> getEntityInterface() {
		return BatchControl.class;
	}
}
