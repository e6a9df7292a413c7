/*
 * Stand-in for the host framework: the program record CICMHLWN (the fields the programs use).
 */
package com.norritec.ccb.domain.meterread.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMHLWN extends RecordCICMHLWNFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICMHLWN> FACTORY = RecordFactory.getFactory(RecordCICMHLWN.class);
	}
}
