/*
 * Stand-in for the host framework: the program record CICRRTST (the fields the programs use).
 */
package com.norritec.ccb.domain.rate.rateSchedule.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICRRTST extends RecordCICRRTSTFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICRRTST> FACTORY = RecordFactory.getFactory(RecordCICRRTST.class);
	}
}
