/*
 * Stand-in for the host framework: the program record CICMMRDR (the fields the programs use).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMMRDR extends RecordCICMMRDRFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICMMRDR> FACTORY = RecordFactory.getFactory(RecordCICMMRDR.class);
	}
}
