/*
 * Stand-in for the host framework: the program record CICMMRCT (the fields the programs use).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMMRCT extends RecordCICMMRCTFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICMMRCT> FACTORY = RecordFactory.getFactory(RecordCICMMRCT.class);
	}
}
