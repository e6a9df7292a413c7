/*
 * Stand-in for the host framework: the program record CICMMTGR (the fields the programs use).
 */
package com.norritec.ccb.domain.meterread.meterConfiguration.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMMTGR extends RecordCICMMTGRFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICMMTGR> FACTORY = RecordFactory.getFactory(RecordCICMMTGR.class);
	}
}
