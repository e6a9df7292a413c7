/*
 * Stand-in for the host framework: the program status record ZSTAT shared by a program and those it calls.
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZSTAT extends RecordCICZSTATFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICZSTAT> FACTORY = RecordFactory.getFactory(RecordCICZSTAT.class);
	}
}
