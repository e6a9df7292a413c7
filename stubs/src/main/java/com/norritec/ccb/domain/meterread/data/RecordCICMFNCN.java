/*
 * Stand-in for the host framework: the program record CICMFNCN (the fields the programs use).
 */
package com.norritec.ccb.domain.meterread.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMFNCN extends RecordCICMFNCNFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICMFNCN> FACTORY = RecordFactory.getFactory(RecordCICMFNCN.class);
	}
}
