/*
 * Stand-in for the host framework: the program record CICMMRDI (the fields the programs use).
 */
package com.norritec.ccb.domain.meterread.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMMRDI extends RecordCICMMRDIFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICMMRDI> FACTORY = RecordFactory.getFactory(RecordCICMMRDI.class);
	}
}
