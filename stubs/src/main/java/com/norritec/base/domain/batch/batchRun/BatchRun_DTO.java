/*
 * Stand-in for the host framework: the values of a batch run, kept by property name.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class BatchRun_DTO extends AbstractDataTransferObject<BatchRun> {

	public BatchRun_Id getId() {
		return (BatchRun_Id) getAbstractId();
	}
}
