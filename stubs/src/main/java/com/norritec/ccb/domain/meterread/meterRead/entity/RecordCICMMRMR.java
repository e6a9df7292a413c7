/*
 * Stand-in for the host framework: the program record CICMMRMR (the fields the programs use).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMMRMR extends RecordCICMMRMRFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICMMRMR> FACTORY = RecordFactory.getFactory(RecordCICMMRMR.class);
	}
}
