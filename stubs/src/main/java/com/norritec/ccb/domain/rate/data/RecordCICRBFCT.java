/*
 * Stand-in for the host framework: the program record CICRBFCT (the fields the programs use).
 */
package com.norritec.ccb.domain.rate.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICRBFCT extends RecordCICRBFCTFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICRBFCT> FACTORY = RecordFactory.getFactory(RecordCICRBFCT.class);
	}
}
