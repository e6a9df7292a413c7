/*
 * Stand-in for the host framework: the program record CICDINTN (the fields the programs use).
 */
package com.norritec.ccb.domain.deposits.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICDINTN extends RecordCICDINTNFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICDINTN> FACTORY = RecordFactory.getFactory(RecordCICDINTN.class);
	}
}
