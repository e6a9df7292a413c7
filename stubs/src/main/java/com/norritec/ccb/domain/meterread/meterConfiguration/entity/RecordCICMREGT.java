/*
 * Stand-in for the host framework: the program record CICMREGT (the fields the programs use).
 */
package com.norritec.ccb.domain.meterread.meterConfiguration.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMREGT extends RecordCICMREGTFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICMREGT> FACTORY = RecordFactory.getFactory(RecordCICMREGT.class);
	}
}
