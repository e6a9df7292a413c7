/*
 * Stand-in for the host framework: the program record CICMMRDT (the fields the programs use).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMMRDT extends RecordCICMMRDTFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICMMRDT> FACTORY = RecordFactory.getFactory(RecordCICMMRDT.class);
	}
}
