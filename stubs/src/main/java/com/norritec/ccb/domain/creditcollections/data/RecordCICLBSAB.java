/*
 * Stand-in for the host framework: the program record CICLBSAB (the balances of a service agreement).
 */
package com.norritec.ccb.domain.creditcollections.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICLBSAB extends RecordCICLBSABFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICLBSAB> FACTORY = RecordFactory.getFactory(RecordCICLBSAB.class);
	}
}
