/*
 * Stand-in for the host framework: the values of a batch job queue, kept by property name.
 */
package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class BatchJobQueue_DTO extends AbstractDataTransferObject<BatchJobQueue> {

	public BatchJobQueue_Id getId() {
		return (BatchJobQueue_Id) getAbstractId();
	}
}
