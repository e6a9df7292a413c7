/*
 * Stand-in for the host framework: the program record CICMMRMT (the fields the programs use).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMMRMT extends RecordCICMMRMTFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICMMRMT> FACTORY = RecordFactory.getFactory(RecordCICMMRMT.class);
	}
}
