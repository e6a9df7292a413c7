/*
 * Stand-in for the host framework: the program record CICMDBRN (the fields the programs use).
 */
package com.norritec.ccb.domain.meterread.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMDBRN extends RecordCICMDBRNFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICMDBRN> FACTORY = RecordFactory.getFactory(RecordCICMDBRN.class);
	}
}
