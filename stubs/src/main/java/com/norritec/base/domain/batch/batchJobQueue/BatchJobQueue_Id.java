/*
 * Stand-in for the host framework: key of a batch job queue (CI_BATCH_JOB.BATCH_JOB_ID).
 */
package com.norritec.base.domain.batch.batchJobQueue;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class BatchJobQueue_Id extends StringId<BatchJobQueue> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 14;

	public static final BatchJobQueue_Id NULL = new BatchJobQueue_Id("");

	public BatchJobQueue_Id(String value) {
		super(value);
	}

	public BatchJobQueue_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "BATCH_JOB_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<BatchJobQueue> getEntityInterface() {
		return BatchJobQueue.class;
	}
}
