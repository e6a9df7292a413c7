/*
 * Stand-in for the host framework: the program record CICMRGRR (the fields the programs use).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMRGRR extends RecordCICMRGRRFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICMRGRR> FACTORY = RecordFactory.getFactory(RecordCICMRGRR.class);
	}
}
