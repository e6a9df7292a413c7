/*
 * Stand-in for the host framework: the program record CICMMTGT (the fields the programs use).
 */
package com.norritec.ccb.domain.meterread.meterConfiguration.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMMTGT extends RecordCICMMTGTFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICMMTGT> FACTORY = RecordFactory.getFactory(RecordCICMMTGT.class);
	}
}
