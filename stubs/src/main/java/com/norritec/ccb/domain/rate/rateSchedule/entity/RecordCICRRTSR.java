/*
 * Stand-in for the host framework: the program record CICRRTSR (the fields the programs use).
 */
package com.norritec.ccb.domain.rate.rateSchedule.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICRRTSR extends RecordCICRRTSRFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICRRTSR> FACTORY = RecordFactory.getFactory(RecordCICRRTSR.class);
	}
}
