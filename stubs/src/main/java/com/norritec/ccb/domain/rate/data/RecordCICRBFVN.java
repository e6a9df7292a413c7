/*
 * Stand-in for the host framework: the program record CICRBFVN (the fields the programs use).
 */
package com.norritec.ccb.domain.rate.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICRBFVN extends RecordCICRBFVNFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICRBFVN> FACTORY = RecordFactory.getFactory(RecordCICRBFVN.class);
	}
}
