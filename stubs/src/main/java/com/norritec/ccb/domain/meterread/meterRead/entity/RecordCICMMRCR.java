/*
 * Stand-in for the host framework: the program record CICMMRCR (the fields the programs use).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMMRCR extends RecordCICMMRCRFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICMMRCR> FACTORY = RecordFactory.getFactory(RecordCICMMRCR.class);
	}
}
