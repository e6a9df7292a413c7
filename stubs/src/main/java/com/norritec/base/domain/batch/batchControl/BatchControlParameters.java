/*
 * Stand-in for the host framework: the parameters of a batch control (rows of CI_BATCH_CTRL_P with
 * its key).
 */
package com.norritec.base.domain.batch.batchControl;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;

public interface BatchControlParameters extends SimpleEntityList<BatchControlParameter> {

	public BatchControl getOwner();

	public BatchControlParameter_DTO newChildDTO();

	/** Inserts the child of this batch control and sequence from the DTO values. */
	public default BatchControlParameter add(BatchControlParameter_DTO child, BigInteger sequence) {
		child.setId(new BatchControlParameter_Id(getOwner().getId(), sequence));
		BatchControlParameter added = child.newEntity();
		add(added);
		return added;
	}
}
