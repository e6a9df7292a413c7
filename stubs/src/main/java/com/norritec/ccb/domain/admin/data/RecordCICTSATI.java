/*
 * Stand-in for the host framework: the program record CICTSATI (the fields the programs use).
 */
package com.norritec.ccb.domain.admin.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICTSATI extends RecordCICTSATIFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICTSATI> FACTORY = RecordFactory.getFactory(RecordCICTSATI.class);
	}
}
