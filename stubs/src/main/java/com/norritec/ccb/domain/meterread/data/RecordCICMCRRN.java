/*
 * Stand-in for the host framework: the program record CICMCRRN (the fields the programs use).
 */
package com.norritec.ccb.domain.meterread.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMCRRN extends RecordCICMCRRNFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICMCRRN> FACTORY = RecordFactory.getFactory(RecordCICMCRRN.class);
	}
}
