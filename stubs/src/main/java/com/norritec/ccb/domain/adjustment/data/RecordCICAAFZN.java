/*
 * Stand-in for the host framework: the program record CICAAFZN (the fields the programs use).
 */
package com.norritec.ccb.domain.adjustment.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICAAFZN extends RecordCICAAFZNFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICAAFZN> FACTORY = RecordFactory.getFactory(RecordCICAAFZN.class);
	}
}
