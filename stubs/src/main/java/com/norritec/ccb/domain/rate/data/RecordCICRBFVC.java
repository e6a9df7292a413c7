/*
 * Stand-in for the host framework: the program record CICRBFVC (the fields the programs use).
 */
package com.norritec.ccb.domain.rate.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICRBFVC extends RecordCICRBFVCFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICRBFVC> FACTORY = RecordFactory.getFactory(RecordCICRBFVC.class);
	}
}
