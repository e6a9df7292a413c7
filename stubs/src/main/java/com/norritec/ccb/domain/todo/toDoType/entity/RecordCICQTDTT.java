/*
 * Stand-in for the host framework: the program record CICQTDTT (a to do type row, CI_TD_TYPE).
 */
package com.norritec.ccb.domain.todo.toDoType.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICQTDTT extends RecordCICQTDTTFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICQTDTT> FACTORY = RecordFactory.getFactory(RecordCICQTDTT.class);
	}
}
